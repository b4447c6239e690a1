/*
 * Completes SearchToolbarBinding, which has no variables. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings only clears the flags, so no view is ever updated from data here.
 */
package app.binding.company;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class SearchToolbarBindingImpl extends SearchToolbarBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Pairs the toolbar, search view and result container ids with slots 1, 2 and 3. The
        // constructor receives those views directly.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.searchView, 2);
        sparseIntArray.put(R.id.searchResultFragmentContainer, 3);
        viewIdMap = sparseIntArray;
    }

    public SearchToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view, FragmentContainerView fragmentContainerView, SearchView searchView, Toolbar toolbar) {
        super(dataBindingComponent, view, fragmentContainerView, searchView, toolbar);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every id, and the value is not stored.
        return true;
    }
}
