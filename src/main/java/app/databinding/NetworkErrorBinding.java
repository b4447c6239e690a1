/*
 * Keeps one dirty flag for a network error layout. invalidateAll sets the flag to 1,
 * executeBindings sets it back to 0 without touching any view, and hasPendingBindings reads it.
 * All three hold this object's lock while they touch the flag. setVariable and onFieldChange never
 * change it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class NetworkErrorBinding extends ErrorBindingBase {
    /**
     * Filled once at class load with a single entry: networkErrorView maps to 1.
     */
    public static final SparseIntArray networkErrorIds = new SparseIntArray();
    public long mDirtyFlags;

    public NetworkErrorBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            try {
                // The pass has no views to update, so its whole effect is to end the pending
                // state.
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
                // Returns true only between an invalidateAll and the next executeBindings.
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
                // Marks the single flag 1 under the lock, then calls requestRebind outside it.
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
        // Returns true for any id and keeps nothing, so setting a variable never schedules a pass.
        return true;
    }

    static {
        networkErrorIds.put(R.id.networkErrorView, 1);
    }
}
