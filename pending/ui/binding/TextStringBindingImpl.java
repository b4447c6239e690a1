package ui.binding;

import android.view.View;
import android.widget.TextView;

import x5.a_2;

public final class TextStringBindingImpl extends TextStringBinding {

    public long dirtyFlags;

    public TextStringBindingImpl(Object o, View view, int i) {
        super(o, view, i);
    }

    /**
     * Value 2 is set only here, so the next t() re-applies text even if m0 never set it.
     */
    @Override
    public final void E() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        boolean executed;
        // Id 121 stores the text, raises bit 1, then calls m(121) and Z(). A non-String value
        // throws ClassCastException before the field changes.
        if (121 == variableId) {
            text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            m(121);
            Z();
            executed = true;
        } else {
            executed = false;
        }
        return executed;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        String text;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // If text was assigned directly with a non-String, this cast throws.
        text = (String) this.text;
        // Mask 3 covers bit 1 from m0 and bit 2 from E(). After E() and then m0(121, ...), the
        // flags are 2 | 1 = 3.
        if ((dirtyFlags & 3L) != 0) {
            a_2.a((TextView) textView, text);
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
