package app.binding.company;

import android.view.View;

import app.ui.databinding2.AbstractLanguageRadioBinding;

/**
 * Has no variables. A pass only clears the flag and leaves languageRadioButton untouched.
 */
public final class ViewBindingImpl extends AbstractLanguageRadioBinding  {

    public ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View languageRadioButton) {
        super(bindingComponent, root, languageRadioButton);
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
     * Every id reports as set and the value is ignored.
     */
    @Override
    public final boolean m0(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
