package app.telvavia.list;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a colleague picked for the message being written
 * (contact_detail_view_message_input_form_colleague_item): the colleague's name and the button
 * that takes the colleague off the message.
 */
public abstract class ContactMessageHolder extends ViewDataBinding {

    public final TextView nameText;

    public final View clickableArea;

    public ContactMessageHolder(DataBindingComponent component, View view, TextView nameText, View clickableArea) {
        super(component, view, 0);
        this.nameText = nameText;
        this.clickableArea = clickableArea;
    }
}
