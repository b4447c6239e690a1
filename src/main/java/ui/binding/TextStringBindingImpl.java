package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextStringBindingImpl extends TextStringBinding {

    public long dirtyFlags;

    public TextStringBindingImpl(Object o, View view, int i) {
        super(o, view, i);
    }

    /**
     * Value 2 is set only here, so the next executeBindings() re-applies text even if setVariable never set it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean executed;
        // Id 121 stores the text, raises bit 1, then calls notifyPropertyChanged(121) and requestRebind(). A non-String value
        // throws ClassCastException before the field changes.
        if (121 == variableId) {
            text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(121);
            requestRebind();
            executed = true;
        } else {
            executed = false;
        }
        return executed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // If text was assigned directly with a non-String, this cast throws.
        text = (String) this.text;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll(). After invalidateAll() and then setVariable(121, ...), the
        // flags are 2 | 1 = 3.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText((TextView) textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
