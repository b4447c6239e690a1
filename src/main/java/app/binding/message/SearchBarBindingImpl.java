/*
 * Binding with no variables and no bound expressions: dirtyFlags only records that invalidateAll
 * ran, and executeBindings resets it to 0 under the instance lock, leaving the three views
 * untouched.
 */
package app.binding.message;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;

public final class SearchBarBindingImpl extends SearchBarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Indices 1 to 3 are paired with the toolbar, search view and fragment container ids;
        // index 0 takes no id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any id is reported as handled and its value is dropped.
        return true;
    }

    public SearchBarBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, SearchView searchView, Toolbar toolbar) {
        super(dataBindingComponent, view, frameLayout, searchView, toolbar);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
