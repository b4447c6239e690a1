package ui.binding;

import android.view.View;

import app.databinding.ButtonPairBindingBase;

/**
 * Has no views or variables of its own. The component and index pass unchanged to
 * ButtonPairBindingBase.
 */
public final class PlainFlagBindingImpl extends ButtonPairBindingBase {

    public long dirtyFlags;

    public PlainFlagBindingImpl(Object component, View view, int index) {
        super(component, view, index);
    }

    /**
     * Assigning instead of ORing is equivalent here, because 1 is the only bit ever used.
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
