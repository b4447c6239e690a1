package app.persondetail.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one message thread row; the row holder (app.message3.MessageViewHolder) takes its root
 * as the item view and looks the row's views up from it.
 */
public abstract class MessageThreadItemBinding extends ViewDataBinding {

    protected MessageThreadItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
