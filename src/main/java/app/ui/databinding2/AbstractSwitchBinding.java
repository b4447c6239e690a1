/*
 * Base binding that holds one SwitchCompat view.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSwitchBinding extends ViewDataBinding {

    public final SwitchCompat switchButton;

    public AbstractSwitchBinding(DataBindingComponent dataBindingComponent, View root, SwitchCompat switchCompat) {
        // Passes a local field count of 0, so no observable field can request a rebind.
        super(dataBindingComponent, root, 0);
        this.switchButton = switchCompat;
    }
}
