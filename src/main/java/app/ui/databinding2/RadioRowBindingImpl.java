/*
 * Binding for a radio button row with a text view. It holds one pending-rebind flag, and running
 * the bindings only resets that flag.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class RadioRowBindingImpl extends AbstractRadioRowBinding {
    /**
     * Maps the text id to 1 and the radioButton id to 2, filled once at class load.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.text, 1);
        viewIds.put(R.id.radioButton, 2);
    }

    @Override
    public final void invalidateAll() {
        // Writes the flag under the lock, then requests the rebind after releasing it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Always returns false, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        // Treats every variable id as handled without storing a value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending flag without updating the text or the radio button.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked read that pairs with the locked writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public RadioRowBindingImpl(DataBindingComponent dataBindingComponent, View root, LinearLayout linearLayout, RadioButton radioButton, TextView textView) {
        // Passes the container, radio button and text in the order the base constructor expects.
        super(dataBindingComponent, root, linearLayout, radioButton, textView);
    }
}
