package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * Binding of message_exchange_contact: the title of a shared contact, the first external
 * attendee's company and name, and how many more attendees there are.
 */
public abstract class MessageExchangeContactBinding extends ViewDataBinding {

    public final TextView company;
    public final TextView more;
    public final TextView name;
    public final TextView title;

    protected MessageExchangeContactBinding(DataBindingComponent component, View root, TextView company,
            TextView more, TextView name, TextView title) {
        super(component, root, 0);
        this.company = company;
        this.more = more;
        this.name = name;
        this.title = title;
    }

    public static MessageExchangeContactBinding bind(View view) {
        return (MessageExchangeContactBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.message_exchange_contact);
    }
}
