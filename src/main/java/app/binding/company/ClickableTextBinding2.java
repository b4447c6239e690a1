/*
 * Abstract binding base that holds a titleText view and a public click listener field, and passes
 * 0 observable fields to ViewDataBinding.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

public abstract class ClickableTextBinding2 extends androidx.databinding.ViewDataBinding {
    public View.OnClickListener mClickListener;

    public ClickableTextBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public final TextView titleText;

}
