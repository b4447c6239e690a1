/*
 * Keeps one dirty flag for a binding that updates no views. invalidateAll sets the flag to 1 and
 * schedules a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings sets
 * it back to zero. All three touch mDirtyFlags only inside synchronized(this), so every thread
 * sees the same value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

/**
 * Has no variables: setVariable accepts any id and onFieldChange never reports a change.
 */
public final class ApiErrorBinding extends ApiErrorBindingBase {
    /**
     * Filled once at class load with a single entry, R.id.apiErrorView mapped to 1.
     */
    public static final SparseIntArray apiErrorIds = new SparseIntArray();
    public long mDirtyFlags;

    public ApiErrorBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            try {
                // Clears the flag and writes no view, so after this call hasPendingBindings
                // returns false.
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
        // Runs after the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
        apiErrorIds.put(R.id.apiErrorView, 1);
    }
}
