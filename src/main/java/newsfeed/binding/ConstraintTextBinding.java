/*
 * Abstract binding that keeps a ConstraintLayout container and a title TextView as final fields.
 * The static bindingIndex, set to 0 once in the static block, is passed to ViewDataBinding as its
 * count of observed local fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex;
    public final ConstraintLayout container;
    public final TextView titleText;

    static {
        bindingIndex = 0;
    }

    public ConstraintTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, bindingIndex);
        this.container = container;
        this.titleText = titleText;
    }

}
