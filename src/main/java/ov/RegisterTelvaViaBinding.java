package ov;

import android.view.View;
import android.widget.Button;

/**
 * Base for the feed's register-a-card row binding: it exposes the register button.
 */
public abstract class RegisterTelvaViaBinding extends androidx.databinding.ViewDataBinding {
    public final Button registerTelvaViaButton;

    public RegisterTelvaViaBinding(androidx.databinding.DataBindingComponent component, View root,
                                   Button registerTelvaViaButton) {
        super(component, root, 0);
        this.registerTelvaViaButton = registerTelvaViaButton;
    }
}
