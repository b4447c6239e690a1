/*
 * Concrete binding for the related-user list's toolbar and list, with no data to bind. One dirty
 * bit is its whole state: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class RecyclerToolbarPagerBindingImpl extends RecyclerToolbarPagerBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Toolbar is slot 1 and recyclerView is slot 2.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }

    public RecyclerToolbarPagerBindingImpl(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on data, so resetting the flag is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind, and hasPendingBindings() reports it until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no change here requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every id is accepted and the value is dropped.
        return true;
    }
}
