/*
 * Extends ErrorBindingBase, not ButtonPairBindingBase, yet uses the same two button ids and the
 * same flag logic as ButtonPairBinding. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings zeroes it, and hasPendingBindings reads it, all under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class ButtonPairErrorBinding extends ErrorBindingBase {
    /**
     * Filled once at class load with the same two entries as ButtonPairBinding's table:
     * colleagueButton to 1 and companyButton to 2.
     */
    public static final SparseIntArray buttonIds = new SparseIntArray();
    public long mDirtyFlags;

    public ButtonPairErrorBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            try {
                this.mDirtyFlags = 0L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                // Any nonzero value counts as pending, and invalidateAll only ever stores 1.
                if (this.mDirtyFlags != 0) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                this.mDirtyFlags = 1L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so callers can't tell which variables this
        // layout really uses.
        return true;
    }

    static {
        buttonIds.put(R.id.colleagueButton, 1);
        buttonIds.put(R.id.companyButton, 2);
    }
}
