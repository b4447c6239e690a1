/*
 * Base data binding for a department row with an icon, name text and department text, built with
 * no observable local fields; unlike the contact binding it has no checkbox and takes the root
 * view first.
 */
package app.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DepartmentItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView department;
    /** The icon under the name the message user rows bind. */
    public final ImageView userIcon;

    public DepartmentItemBinding(View root, ImageView icon, TextView name, TextView department, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, root, 0);
        this.name = name;
        this.icon = icon;
        // userIcon and icon are the same ImageView.
        this.userIcon = icon;
        this.department = department;
    }
}
