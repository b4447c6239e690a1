/*
 * Abstract binding that exposes one action button from an error layout and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ErrorActionBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton actionButton;

    public ErrorActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
