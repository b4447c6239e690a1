package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one message thread row; the row holder (app.message3.MessageViewHolder) takes its root
 * as the item view: the author's icon, the joined users' names, the latest message and its date.
 */
public abstract class MessageThreadItemBinding extends ViewDataBinding {
    public final ImageView userIcon;
    public final TextView userNames;
    public final TextView lastMessageText;
    public final TextView lastUpdateDate;

    protected MessageThreadItemBinding(DataBindingComponent component, View root, ImageView userIcon, TextView userNames,
            TextView lastMessageText, TextView lastUpdateDate) {
        super(component, root, 0);
        this.userIcon = userIcon;
        this.userNames = userNames;
        this.lastMessageText = lastMessageText;
        this.lastUpdateDate = lastUpdateDate;
    }
}
