/*
 * Description text binding built on ButtonPairBindingBase; it keeps a pending-rebind flag and sets
 * nothing on its views.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ButtonPairBindingBase;
import com.welrerio.R;

public final class DescriptionTextBindingImpl extends ButtonPairBindingBase {
    /**
     * Maps the descriptionText id to index 1, filled once when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.descriptionText, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flags a pending rebind under the lock, then requests the rebind without holding it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Returns false for every field, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        // Claims every variable id while storing nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending flag and binds no data to views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked read so that a flag written on another thread is visible.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public DescriptionTextBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
