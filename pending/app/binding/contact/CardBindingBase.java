package app.binding.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.attendee.model.TelvaViaListener;
import app.model.contact.ExternalAttendeeBizCardItem;
import w5.m_2;

/**
 * Base for a card with icon, title and badge views. The item and presenter variables stay null
 * until their setters run.
 */
public abstract class CardBindingBase extends m_2 {
    public TelvaViaListener presenter;
    public ExternalAttendeeBizCardItem item;

    public CardBindingBase(w5.e_2 __bindingComponent, View __root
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
