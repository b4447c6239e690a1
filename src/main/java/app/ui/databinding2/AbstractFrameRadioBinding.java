/*
 * Base binding that holds a frame and the radio button inside it, both supplied by the caller.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameRadioBinding extends ViewDataBinding {
    public static final int $stable = 0;

    public final FrameLayout frame;

    public final RadioButton radioButton;

    public AbstractFrameRadioBinding(DataBindingComponent dataBindingComponent, View root, FrameLayout frameLayout, RadioButton radioButton2) {
        // A local field count of 0 means no observable fields are tracked, so no field change can
        // trigger a rebind.
        super(dataBindingComponent, root, 0);
        this.frame = frameLayout;
        this.radioButton = radioButton2;
    }
}
