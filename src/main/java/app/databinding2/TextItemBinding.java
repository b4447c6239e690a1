/*
 * Concrete single-text binding that adds only refresh-bit bookkeeping to SingleTextBaseBinding. No
 * data is ever written to its TextView.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Has no view id map of its own. Bit 1 is set only by invalidateAll() and cleared only by executeBindings().
 */
public final class TextItemBinding extends SingleTextBaseBinding {
    public long mDirtyFlags;

    public TextItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views to update; the pass only clears the bit.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
