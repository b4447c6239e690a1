package app.binding.company;

import android.view.View;

import app.databinding.ErrorBindingBase;

/**
 * No variables, so a pass only clears the flag.
 */
public final class SimpleBindingImpl extends ErrorBindingBase  {

    /**
     * The component is typed Object here, not androidx.databinding.DataBindingComponent as in the other bindings.
     */
    public SimpleBindingImpl(Object bindingComponent, View root, int separator) {
        super(bindingComponent, root, separator);
    }
    @Override
    public final void t() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void E() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        Z();
    }

    @Override
    public final boolean z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and ignores the value.
     */
    @Override
    public final boolean m0(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
