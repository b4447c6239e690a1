package app.databinding;

import android.view.View;

/**
 * Adds no fields; it forwards everything to androidx.databinding.ViewDataBinding.
 */
public abstract class ButtonPairBindingBase extends androidx.databinding.ViewDataBinding {
    public ButtonPairBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
