package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.welrerio.R;

import w5.DataBindingComponent;

public final class SwitchSettingBindingImpl extends AbstractSwitchBinding {
    /**
     * Maps title, descriptionText and switchButton, although the base class exposes only the
     * switch. Filled once at class load.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.descriptionText, 2);
        viewIds.put(R.id.switchButton, 3);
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

    public SwitchSettingBindingImpl(DataBindingComponent dataBindingComponent, View root, SwitchCompat switchCompat) {
        super(dataBindingComponent, root, switchCompat);
    }
}
