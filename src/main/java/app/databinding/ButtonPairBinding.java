/*
 * Tracks a single dirty flag for a two-button layout. invalidateAll sets the flag to 1 and
 * requests a rebind, executeBindings zeroes it, and hasPendingBindings reads it. Each of these
 * holds this object's lock while it touches the flag, so a pass and an invalidation on different
 * threads see one consistent value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

/**
 * Accepts every variable id through setVariable and never reports a field change through V.
 */
public final class ButtonPairBinding extends ButtonPairBindingBase {
    /**
     * Filled at class load: colleagueButton maps to 1 and companyButton maps to 2.
     */
    public static final SparseIntArray buttonIds = new SparseIntArray();
    /**
     * Only 0 or 1 is ever stored here. 1 means a pass is pending.
     */
    public long mDirtyFlags;

    public ButtonPairBinding(Object bindingComponent, View view, int localFieldCount) {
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
        // Called after the lock is released, so scheduling the rebind never runs under this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        buttonIds.put(R.id.colleagueButton, 1);
        buttonIds.put(R.id.companyButton, 2);
    }
}
