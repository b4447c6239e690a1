/*
 * Declares four text views and four bindable values: a highlight flag plus title, subtitle and
 * description text, each with a setter that subclasses provide.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

public abstract class TextFieldsBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView badgeView;

    /**
     * A nullable Boolean; a null value counts as not highlighted where it is unboxed.
     */
    public  Boolean highlighted;
    public  String title;
    public  String subtitle;
    public  String description;

    public TextFieldsBinding(androidx.databinding.DataBindingComponent component, View root,
        TextView titleView,
        TextView subtitleView,
        TextView descriptionView,
        TextView badgeView) {
        super(component, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.badgeView = badgeView;
    }

    public abstract void setHighlighted (Boolean highlighted);

    public abstract void setTitle (String title);

    public abstract void setSubtitle (String subtitle);

    public abstract void setDescription (String description);
}
