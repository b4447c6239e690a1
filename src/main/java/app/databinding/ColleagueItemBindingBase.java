/*
 * Stores the icon and name views of a colleague row. The constructor reorders its arguments so
 * ViewDataBinding gets the binding component, then the root view, with zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ColleagueItemBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;

    public ColleagueItemBindingBase(View view, ImageView iconView, TextView nameView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
