package app.databinding2;

import android.view.View;

import app.databinding.ButtonPairBindingBase;

/**
 * Binding with no variables. Bit 1 is set only by E() and cleared only by t().
 */
public final class SimpleItemBinding extends ButtonPairBindingBase {

    public long mDirtyFlags;

    /**
     * Both the component and the int are passed straight to the base.
     */
    public SimpleItemBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }

    @Override
    public void E() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        Z();
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean m0(int variableId, Object obj) {
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    public void t() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
