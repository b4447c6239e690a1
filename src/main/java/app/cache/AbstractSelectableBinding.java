/*
 * Holds the views of a selectable list row (radio button, name text, check icon and department
 * text) for the binding classes that extend it. The constructor passes 0 to ViewDataBinding as its
 * local field count, matching LOCAL_FIELD_COUNT.
 */
package app.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectableBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView checkIcon;
    public final TextView departmentNameText;
    public final TextView nameText;
    public final RadioButton radioButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Each view argument is stored in its final field as given, with no null checks.
     */
    public AbstractSelectableBinding(DataBindingComponent _bindingComponent, View _root, RadioButton radioButton2, TextView nameText2, ImageView checkIcon2, TextView departmentNameText2) {
        super(_bindingComponent, _root, 0);
        this.radioButton = radioButton2;
        this.nameText = nameText2;
        this.checkIcon = checkIcon2;
        this.departmentNameText = departmentNameText2;
    }
}
