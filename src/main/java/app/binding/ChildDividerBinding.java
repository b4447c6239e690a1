/*
 * Holds two divider views and a Boolean flag whose setter subclasses implement to choose between
 * them.
 */
package app.binding;

import android.view.View;

public abstract class ChildDividerBinding extends androidx.databinding.ViewDataBinding {
    public final View firstDivider;
    public Boolean flag;
    public final View secondDivider;

    public ChildDividerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, View view2, View view3) {
        super(dataBindingComponent, view, 0);
        this.firstDivider = view2;
        this.secondDivider = view3;
    }

    public abstract void setFlag(Boolean bool);
}
