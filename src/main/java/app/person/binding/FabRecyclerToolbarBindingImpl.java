/*
 * Concrete binding for the button, list and toolbar layout, with no data to bind. Its one-bit
 * dirty flag is raised in invalidateAll, which then asks for a rebind, and is reset to zero in
 * executeBindings; it starts at zero because the constructor only forwards the views.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class FabRecyclerToolbarBindingImpl extends FabRecyclerToolbarBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Slots follow this order: toolbar 1, recyclerView 2, fab 3.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.fab, 3);
    }

    public FabRecyclerToolbarBindingImpl(final DataBindingComponent bindingComponent, final View root, final FloatingActionButton fab, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, fab, recyclerView, toolbar);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view takes bound data.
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
            // Bit 1 requests a full rebind, and hasPendingBindings() returns true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts every variable id without using the value.
        return true;
    }
}
