package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the action button of an included error layout; the concrete subclass supplies the binding
 * logic.
 */
public abstract class ErrorActionBinding extends w5.m_2 {

    public final AppCompatButton actionButton;

    public ErrorActionBinding(w5.e_2 bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
