package app.databinding;

import android.view.View;

/**
 * Shared base of NetworkErrorBinding and ButtonPairErrorBinding; adds nothing to androidx.databinding.ViewDataBinding.
 */
public abstract class ErrorBindingBase extends androidx.databinding.ViewDataBinding {
    public ErrorBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
