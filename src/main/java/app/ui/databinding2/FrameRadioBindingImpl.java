/*
 * Binding for the frame-and-radio row, which binds no variables: invalidateAll raises the dirty
 * flag and asks for a rebind, executeBindings only lowers it, and hasPendingBindings reports it in
 * between. The flag is read and written only under the binding's own lock.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

/**
 * The frame-and-radio row (input_language_item_single_input_language_radio): the frame is the root,
 * the radio button its child.
 */
public final class FrameRadioBindingImpl extends AbstractFrameRadioBinding {
    /**
     * Static, so one table is shared by every instance and filled once in the static block below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.radioButton, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so lowering the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public FrameRadioBindingImpl(DataBindingComponent dataBindingComponent, View root, FrameLayout frameLayout, RadioButton radioButton) {
        super(dataBindingComponent, root, frameLayout, radioButton);
    }
}
