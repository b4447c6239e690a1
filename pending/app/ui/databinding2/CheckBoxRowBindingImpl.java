package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;

import w5.DataBindingComponent;

public final class CheckBoxRowBindingImpl extends ViewHolderItemBinding {
    /**
     * Maps the text and checkbox ids but not the container. Filled once at class load and never
     * changed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.text, 1);
        viewIds.put(R.id.checkbox, 2);
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int field, Object obj) {
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public CheckBoxRowBindingImpl(DataBindingComponent dataBindingComponent, View root, CheckBox checkBox, LinearLayout linearLayout, TextView textView) {
        super(dataBindingComponent, root, checkBox, linearLayout, textView);
    }
}
