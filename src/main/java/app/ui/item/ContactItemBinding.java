/*
 * Base data binding for a contact row with an icon, name text, checkbox and department text, built
 * with no observable local fields.
 */
package app.ui.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final CheckBox checkBox;
    public final TextView department;
    /** The icon under the name the message user rows bind. */
    public final ImageView userIcon;

    public ContactItemBinding(DataBindingComponent dataBindingComponent, View root, CheckBox checkBox, TextView title, ImageView icon, TextView department) {
        super(dataBindingComponent, root, 0);
        this.checkBox = checkBox;
        this.title = title;
        this.icon = icon;
        // userIcon refers to the same ImageView as icon, so both names reach one view.
        this.userIcon = icon;
        this.department = department;
    }
}
