/*
 * Abstract binding base for a card with an icon image, a title TextView and a badge image. It
 * holds a TelvaViaListener presenter and an ExternalAttendeeBizCardItem item for subclasses to
 * bind. It passes 0 observable fields to ViewDataBinding, and setPresenter and setItem are left
 * abstract.
 */
package app.binding.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.attendee.model.TelvaViaListener;
import app.model.contact.ExternalAttendeeBizCardItem;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public TelvaViaListener presenter;
    public ExternalAttendeeBizCardItem item;

    public CardBindingBase(androidx.databinding.DataBindingComponent __bindingComponent, View __root
            , ImageView iconImage, TextView titleText, ImageView badgeImage
    ) {
        super(__bindingComponent, __root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
    }
    public abstract void setPresenter(TelvaViaListener Presenter);

    public final ImageView iconImage;

    public abstract void setItem(ExternalAttendeeBizCardItem Item);

    public final TextView titleText;

    public final ImageView badgeImage;

}
