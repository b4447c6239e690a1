package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welrerio.R;

import w5.e_2;

public final class SwitchBindingImpl extends SwitchBinding {

    /**
     * Indexes follow title, description, switch, not the constructor order.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.titleText, 1);
        viewIdIndexes.put(R.id.descriptionText, 2);
        viewIdIndexes.put(R.id.switchCompat, 3);
    }

    public long dirtyFlags;

    public SwitchBindingImpl(e_2 component, View view,
                             TextView title, SwitchCompat switchOn,
                             TextView description) {
        super(component, view, title, switchOn, description);
    }

    /**
     * Assigns 1 while holding the lock, then calls Z() after releasing it, so Z() runs without
     * this monitor held.
     */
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

    /**
     * Any id is accepted and nothing is stored.
     */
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
