/*
 * Binding for a single text layout; it keeps a pending-rebind flag and binds no data to the text.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class TextBindingImpl extends AbstractTextBinding {
    /**
     * Maps the text id to index 1, filled once when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.text, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag under the lock, then requests a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        // Reports every variable as set while storing nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only; the text view is not updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the lock so writes from other threads are seen.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public TextBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
