package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.personhistory.UserIconViewModel;
import w5.e_2;
import w5.m_2;

/**
 * Base for an icon row with a title and a subtitle. The constructor takes root first and
 * bindingComponent last, unlike its siblings.
 */
public abstract class ImageTextBinding extends m_2 {
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public Integer mItemValue;
    public UserIconViewModel mItemModel;

    public ImageTextBinding(final View root, final ImageView iconImage, final TextView titleText, final TextView subtitleText, final e_2 bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    /**
     * Implementations store the value and mark their own dirty bit.
     */
    public abstract void setItemModel(final UserIconViewModel p0);

    public abstract void setItemValue(final Integer p0);
}
