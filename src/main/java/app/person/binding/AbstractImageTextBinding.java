/*
 * Base for a row binding with title, subtitle and footer text plus an icon, driven by a
 * PersonRelatedUserViewModel and an Integer position. The constructor keeps the four views as
 * given; subclasses implement the two abstract setters, with mItemModel and mItemValue available
 * to hold the values.
 */
package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jallator.PersonRelatedUserViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final TextView footerText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public PersonRelatedUserViewModel mItemModel;
    public Integer mItemValue;

    public AbstractImageTextBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView subtitleText, final ImageView iconImage, final TextView footerText) {
        // Zero observable fields for the superclass to track.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    public abstract void setItemModel(final PersonRelatedUserViewModel p0);

    public abstract void setItemValue(final Integer p0);
}
