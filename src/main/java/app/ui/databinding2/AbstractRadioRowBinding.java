/*
 * Base binding for a row made of a container, a radio button and a text view.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRadioRowBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final RadioButton radioButton;

    public final TextView text;

    public AbstractRadioRowBinding(DataBindingComponent dataBindingComponent, View root, LinearLayout linearLayout, RadioButton radioButton2, TextView textView) {
        // Passes 0 as the local field count, so no observable fields are registered; the three
        // views are stored in the order given.
        super(dataBindingComponent, root, 0);
        this.container = linearLayout;
        this.radioButton = radioButton2;
        this.text = textView;
    }
}
