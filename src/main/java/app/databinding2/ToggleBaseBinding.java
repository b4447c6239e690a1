/*
 * Abstract base for bindings with a checked flag: isChecked holds the value and subclasses
 * implement setChecked().
 */
package app.databinding2;

import android.view.View;

public abstract class ToggleBaseBinding extends androidx.databinding.ViewDataBinding {
    public boolean isChecked;

    public abstract void setChecked(boolean checked);

    public ToggleBaseBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
