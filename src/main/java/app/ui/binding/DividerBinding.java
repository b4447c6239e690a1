/*
 * Data binding whose flags track only invalidation. invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears the flags without touching any view, and hasPendingBindings
 * reports true in between.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

import app.databinding.ButtonPairBindingBase;

public final class DividerBinding extends ButtonPairBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so no binding is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.divider, 1);
    }

    public DividerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing and leaving the flags as
        // they are.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
