/*
 * Binding with no variables and no expressions. executeBindings only clears the flag, so
 * invalidateAll marks one pending pass that changes no view.
 */
package app.binding.company;

import android.view.View;

import app.databinding.ErrorBindingBase;

public final class SimpleBindingImpl extends ErrorBindingBase  {

    /**
     * The component is typed Object here, not androidx.databinding.DataBindingComponent as in the other bindings.
     */
    public SimpleBindingImpl(Object bindingComponent, View root, int separator) {
        super(bindingComponent, root, separator);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until the next executeBindings clears
                // the bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Accepts every id and returns true without storing anything, so setting any variable
            // has no effect on the views.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
