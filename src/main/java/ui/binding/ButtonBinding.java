/*
 * Abstract binding base holding one AppCompatButton. It passes zero to ViewDataBinding as its
 * count of observed local fields.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public ButtonBinding(DataBindingComponent component, View view, AppCompatButton button) {
        super(component, view, 0);

        this.button = button;
    }
}
