package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.binding.ActionItemBinding;

/**
 * The network-error footer of a company detail block: its retry button. It is the binding of the
 * network-error layout, which the card tab reads as an ActionItemBinding.
 */
public abstract class SectionFooterBinding extends ActionItemBinding {
    public final AppCompatButton footerButton;

    public SectionFooterBinding(DataBindingComponent bindingComponent, View root, AppCompatButton footerButton,
            View contentView) {
        super(bindingComponent, root, footerButton, contentView);
        this.footerButton = footerButton;
    }
}
