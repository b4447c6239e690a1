/*
 * Supplies the binding machinery for a binding with no variables and no binding expressions.
 * executeBindings only clears the dirty mask, and every view is handed in by the constructor's
 * caller.
 */
package app.telvavia.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.R;
import com.welrerio.feature.telvavia.common.SearchSortTextView;

public final class GaldaRiaBindingImpl extends GaldaRiaBindingBase {
    /**
     * Maps eight view ids to slots 1 to 8. The sortConditionDivider id is here but has no field in
     * the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value; there are no variables to set.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.dummySearchView, 1);
        sViewsWithIds.put(R.id.registerTelvaViaButton, 2);
        sViewsWithIds.put(R.id.searchDivider, 3);
        sViewsWithIds.put(R.id.sortLayout, 4);
        sViewsWithIds.put(R.id.sortBox, 5);
        sViewsWithIds.put(R.id.sortConditionDivider, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.telvaViaCandidatesCount, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass just clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public GaldaRiaBindingImpl(DataBindingComponent dataBindingComponent, View view, ComposeView composeView, Button button, RecyclerView recyclerView, Button button2, SearchSortTextView searchSortTextView, View view2, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout) {
        // Unlike invalidateAll, the constructor leaves mDirtyFlags at 0, so hasPendingBindings is
        // false until invalidateAll sets bit 1.
        super(dataBindingComponent, view, composeView, button, recyclerView, button2, searchSortTextView, view2, frameLayout, swipeRefreshLayout);
    }
}
