package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import w5.e_2;

public final class IconTextBindingImpl extends IconTextBinding {

    /**
     * followIcon and followText get indexes 1 and 2, matching the field order iconView, textView.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.followIcon, 1);
        viewIdIndexes.put(R.id.followText, 2);
    }

    public long dirtyFlags;

    public IconTextBindingImpl(View view, ImageView icon, TextView text,
                               e_2 component) {
        super(view, icon, text, component);
    }

    @Override
    public final void E() {
        synchronized (this) {
            dirtyFlags = 1L;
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

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads under the lock so a concurrent E() or t() is seen. Returns true for any nonzero flags.
     */
    @Override
    public final boolean z() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
