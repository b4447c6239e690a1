/*
 * Abstract binding with final date and title TextView fields; the literal 0 given to super means
 * ViewDataBinding observes no local fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView dateText;
    public final TextView titleText;


    public TwoTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView dateText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.titleText = titleText;
    }
}
