/*
 * Binding for a language radio layout with no expressions. It passes the radio view to the base
 * class, and each pass only clears the dirty flag, so invalidateAll leads to an empty rebind.
 */
package app.binding.company;

import android.view.View;

import app.ui.databinding2.AbstractLanguageRadioBinding;

public final class ViewBindingImpl extends AbstractLanguageRadioBinding  {

    public ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View languageRadioButton) {
        super(bindingComponent, root, languageRadioButton);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flag ends the pass.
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
            // Accepts every id and returns true without storing anything.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
