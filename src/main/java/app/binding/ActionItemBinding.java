/*
 * Abstract binding for an action item that exposes its action button and a content view, and
 * carries one boolean visible variable for subclasses to store and apply.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ActionItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton actionButton;
    public final View contentView;
    public boolean visible;

    public ActionItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, View view2) {
        super(dataBindingComponent, view, 0);
        this.actionButton = appCompatButton;
        this.contentView = view2;
    }

    public abstract void setVisible(boolean visible);
}
