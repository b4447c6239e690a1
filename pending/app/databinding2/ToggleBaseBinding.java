package app.databinding2;

import android.view.View;

/**
 * Base for bindings with one boolean isChecked, set through setChecked.
 */
public abstract class ToggleBaseBinding extends w5.m_2 {
    public boolean isChecked;

    public abstract void setChecked(boolean checked);

    public ToggleBaseBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
