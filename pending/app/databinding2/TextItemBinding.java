package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Has no view id map of its own. Bit 1 is set only by E() and cleared only by t().
 */
public final class TextItemBinding extends SingleTextBaseBinding {
    public long mDirtyFlags;

    public TextItemBinding(w5.e_2 dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public void E() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        Z();
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean m0(int variableId, Object obj) {
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    public void t() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
