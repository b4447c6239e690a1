package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import w5.e_2;

/**
 * Unlike the other impls here, keeps no viewIdIndexes table.
 */
public final class FrameBindingImpl extends FrameBinding {

    public long dirtyFlags;

    public FrameBindingImpl(e_2 component, View view, FrameLayout container) {
        super(component, view, container);
    }

    /**
     * Sets dirtyFlags to 1 while holding the lock, then calls Z() after releasing it.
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

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }

    /**
     * Only clears the flags. Nothing is applied to the container.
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
