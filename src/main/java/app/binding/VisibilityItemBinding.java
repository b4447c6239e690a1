/*
 * Abstract binding that exposes one content view and a boolean visible variable, and leaves it to
 * the subclass to store and apply the value in setVisible().
 */
package app.binding;

import android.view.View;

public abstract class VisibilityItemBinding extends androidx.databinding.ViewDataBinding {
    public final View contentView;
    public boolean visible;

    public VisibilityItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, View view2) {
        super(dataBindingComponent, view, 0);
        this.contentView = view2;
    }

    public abstract void setVisible(boolean visible);
}
