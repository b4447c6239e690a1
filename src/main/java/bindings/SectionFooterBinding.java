package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The network-error footer of a company detail block: its retry button.
 */
public abstract class SectionFooterBinding extends ViewDataBinding {
    public final Button footerButton;

    public SectionFooterBinding(DataBindingComponent bindingComponent, View root, Button footerButton) {
        super(bindingComponent, root, 0);
        this.footerButton = footerButton;
    }
}
