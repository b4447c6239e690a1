/*
 * Concrete binding for a layout with no variables: setVariable accepts any id, onFieldChange never
 * asks for a rebind, and executeBindings only clears the dirty flag. invalidateAll sets the single
 * flag bit and requests a rebind, and hasPendingBindings reports true until that rebind clears it.
 */
package app.ixrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class RecyclerViewBindingImpl extends RecyclerViewBinding {
    /**
     * Static table shared by all instances that maps R.id.recyclerView to binding index 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Returns true for every id, so a caller setting any variable sees success even though
        // nothing is stored.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerViewBindingImpl(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, recyclerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
