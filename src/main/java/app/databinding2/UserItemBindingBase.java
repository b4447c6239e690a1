/*
 * Abstract binding base for a user row that keeps its checkbox, name, icon and department views as
 * public final fields and registers no observable local fields. NO_VARIANT is the constant 0,
 * assigned in a static initializer.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemBindingBase extends ViewDataBinding {
    public static final int NO_VARIANT;
    public final CheckBox checkbox;
    public final TextView departmentNameText;
    public final ImageView userIcon;
    public final TextView userNameText;

    static {
        NO_VARIANT = 0;
    }

    public UserItemBindingBase(DataBindingComponent dataBindingComponent, View view,
            CheckBox checkbox, TextView userNameText, ImageView userIcon, 
            TextView departmentNameText) {
        super(dataBindingComponent, view, 0);
        this.checkbox = checkbox;
        this.userNameText = userNameText;
        this.userIcon = userIcon;
        this.departmentNameText = departmentNameText;
    }
}
