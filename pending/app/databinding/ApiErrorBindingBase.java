package app.databinding;

import android.view.View;

/**
 * Adds no fields; all three arguments go straight to w5.m_2.
 */
public abstract class ApiErrorBindingBase extends w5.m_2 {
    public ApiErrorBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
