package app.databinding;

import android.view.View;

/**
 * Adds no fields; all three arguments go straight to androidx.databinding.ViewDataBinding.
 */
public abstract class ApiErrorBindingBase extends androidx.databinding.ViewDataBinding {
    public ApiErrorBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
