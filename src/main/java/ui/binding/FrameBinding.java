/*
 * Abstract binding base holding one FrameLayout container and declaring zero observed local fields
 * to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout container;

    public FrameBinding(DataBindingComponent component, View view, FrameLayout container) {
        super(component, view, 0);

        this.container = container;
    }
}
