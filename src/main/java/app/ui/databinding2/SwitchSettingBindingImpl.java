/*
 * Binding for a switch setting row. It tracks one pending-rebind flag and writes nothing to the
 * title, the description or the switch.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class SwitchSettingBindingImpl extends AbstractSwitchBinding {
    /**
     * Maps the title, descriptionText and switchButton ids to 1, 2 and 3, filled once at class
     * load; only the switch is kept as a field.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.descriptionText, 2);
        viewIds.put(R.id.switchButton, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock and requests the rebind outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Returns false for any field, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        // Claims every variable id and keeps nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the pending flag without touching the switch or the texts.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked read that matches the locked writes.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public SwitchSettingBindingImpl(DataBindingComponent dataBindingComponent, View root, SwitchCompat switchCompat) {
        super(dataBindingComponent, root, switchCompat);
    }
}
