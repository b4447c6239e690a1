/*
 * Base for a row binding with an icon, title and subtitle, driven by a UserIconViewModel and an
 * Integer position that subclasses set through the two abstract setters.
 */
package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.personhistory.UserIconViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public Integer mItemValue;
    public UserIconViewModel mItemModel;

    /**
     * Unlike its sibling bases, this takes the root first, the DataBindingComponent last and the
     * icon before the texts, so callers must match this order.
     */
    public ImageTextBinding(final View root, final ImageView iconImage, final TextView titleText, final TextView subtitleText, final DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public abstract void setItemModel(final UserIconViewModel p0);

    public abstract void setItemValue(final Integer p0);
}
