package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;
import com.welrerio.feature.message.common.MessageInputEditText;

/**
 * Binding of activity_contact_share: the toolbar, the shared contact's summary (an included
 * message_exchange_contact) and the message input.
 */
public abstract class ActivityContactShareBinding extends ViewDataBinding {

    public final MessageInputEditText editText;
    public final MessageExchangeContactBinding exchangeContact;
    public final Toolbar toolbar;

    protected ActivityContactShareBinding(DataBindingComponent component, View root, MessageInputEditText editText,
            MessageExchangeContactBinding exchangeContact, Toolbar toolbar) {
        super(component, root, 0);
        this.editText = editText;
        this.exchangeContact = exchangeContact;
        this.toolbar = toolbar;
    }

    public static ActivityContactShareBinding bind(View view) {
        return (ActivityContactShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_contact_share);
    }
}
