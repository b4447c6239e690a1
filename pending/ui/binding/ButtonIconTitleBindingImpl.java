package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

import w5.e_2;

public final class ButtonIconTitleBindingImpl extends ButtonBinding {

    /**
     * Four ids get indexes 1 to 4, though only the button is a field. R.id.message is 3 here but 2
     * in LayoutTextButtonBindingImpl.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.icon, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.message, 3);
        viewIdIndexes.put(R.id.retry, 4);
    }

    public long dirtyFlags;

    public ButtonIconTitleBindingImpl(e_2 component, View view, AppCompatButton button) {
        super(component, view, button);
    }

    @Override
    public final void E() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }

    /**
     * Clears the flags only. No view is updated.
     */
    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0;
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
