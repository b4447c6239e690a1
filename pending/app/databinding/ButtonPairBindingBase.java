package app.databinding;

import android.view.View;

/**
 * Adds no fields; it forwards everything to w5.m_2.
 */
public abstract class ButtonPairBindingBase extends w5.m_2 {
    public ButtonPairBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
