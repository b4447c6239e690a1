package app.binding.contact;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.attendee.model.TelvaViaListener;
import app.model.contact.ExternalAttendeeBizCardItem;
import w5.m_2;

/**
 * Base for a contact row. It exposes the row views and the item, presenter and selected variables,
 * which are all null until their setters run. selected is a Boolean and may stay null. Subclasses
 * implement the three setters.
 */
public abstract class ContactRowBindingBase extends m_2 {
    public TelvaViaListener presenter;
    public ExternalAttendeeBizCardItem item;
    public Boolean selected;

    public ContactRowBindingBase(w5.e_2 __bindingComponent, View __root
            , ImageView imageView, TextView nameText, CheckBox checkBox, TextView departmentText
            , TextView titleText, RelativeLayout layoutContainer, TextView emailText
            , TextView phoneText
    ) {
        super(__bindingComponent, __root, 0);
        this.imageView = imageView;
        this.nameText = nameText;
        this.checkBox = checkBox;
        this.departmentText = departmentText;
        this.titleText = titleText;
        this.layoutContainer = layoutContainer;
        this.emailText = emailText;
        this.phoneText = phoneText;
    }
    public abstract void setItem(ExternalAttendeeBizCardItem Item);

    public final ImageView imageView;

    public abstract void setSelected(Boolean Selected);

    public final TextView nameText;

    public abstract void setPresenter(TelvaViaListener Presenter);

    public final CheckBox checkBox;

    public final TextView departmentText;

    public final TextView titleText;

    public final RelativeLayout layoutContainer;

    public final TextView emailText;

    public final TextView phoneText;

}
