package app.calllog.binding;

import android.view.View;

import app.databinding.ButtonPairBindingBase;

/**
 * Has no views or variables to bind. The flag only records whether a pass is pending.
 */
public final class CallHistoryItemSpaceForFabBinding extends ButtonPairBindingBase {
    public long dirtyFlags;

    public CallHistoryItemSpaceForFabBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public final boolean V(int i, int j, Object obj) {
        return false;
    }

    @Override
    public final boolean m0(int i, Object obj) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
