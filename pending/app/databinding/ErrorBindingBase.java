package app.databinding;

import android.view.View;

/**
 * Shared base of NetworkErrorBinding and ButtonPairErrorBinding; adds nothing to w5.m_2.
 */
public abstract class ErrorBindingBase extends w5.m_2 {
    public ErrorBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
