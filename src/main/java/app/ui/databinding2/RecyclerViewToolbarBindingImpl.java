/*
 * Binding for a toolbar over a plain RecyclerView. Its only state is a pending-rebind flag that
 * executeBindings clears.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class RecyclerViewToolbarBindingImpl extends AbstractRecyclerViewToolbarBinding {
    /**
     * Maps the toolbar id to 1 and the recyclerView id to 2, filled once at class load.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.recyclerView, 2);
    }

    @Override
    public final void invalidateAll() {
        // Marks bindings as pending under the lock, then asks for a rebind.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Never signals a field change, so no rebind comes from fields.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        // Accepts any variable id and stores no value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Synchronized read so that the flag set by another thread is visible.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public RecyclerViewToolbarBindingImpl(DataBindingComponent dataBindingComponent, View root, RecyclerView recyclerView, Toolbar toolbar) {
        // Forwards the RecyclerView and the toolbar in the base constructor's order.
        super(dataBindingComponent, root, recyclerView, toolbar);
    }
}
