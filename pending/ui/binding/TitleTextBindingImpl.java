package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

import w5.e_2;

public final class TitleTextBindingImpl extends TextBinding {

    /**
     * R.id.titleText maps to 1 here and in SwitchBindingImpl, but to 3 in
     * ClickableButtonBindingImpl.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.titleText, 1);
    }

    public long dirtyFlags;

    public TitleTextBindingImpl(e_2 bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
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
     * Only resets the flags. textView is never written here.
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
