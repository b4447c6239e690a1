/*
 * Abstract binding that holds only the message and title texts of a feed item and tracks no
 * observable fields.
 */
package feature.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PersonnelChangeMessageBaseBinding extends ViewDataBinding {
    public final TextView messageText;

    public final TextView titleText;

    /**
     * The first TextView becomes messageText and the second becomes titleText.
     */
    public PersonnelChangeMessageBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.messageText = textView;
        this.titleText = textView2;
    }
}
