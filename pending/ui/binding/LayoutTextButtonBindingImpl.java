package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import w5.e_2;

public final class LayoutTextButtonBindingImpl extends LayoutTextButtonBinding {

    /**
     * R.id.iconImage maps to 1 here but to 2 in ClickableButtonBindingImpl, because indexes are
     * per class.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iconImage, 1);
        viewIdIndexes.put(R.id.message, 2);
        viewIdIndexes.put(R.id.retryButton, 3);
    }

    public long dirtyFlags;

    public LayoutTextButtonBindingImpl(e_2 component, View view, ConstraintLayout root,
                                       TextView message, Button retry) {
        super(component, view, root, message, retry);
    }

    /**
     * Marks the binding dirty with value 1. Any nonzero value makes z() return true.
     */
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
     * Clears the flags without touching any view, so a second call has the same effect as the
     * first.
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
