/*
 * Abstract binding base for a call row that stores an icon, a title, a divider and a message view
 * handed in by a subclass. It registers no observed local fields.
 */
package app.calllog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WithheldCallHistoryViewHolder extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView messageText;
    public final View dividerView;
    public final TextView titleText;

    /**
     * Arguments are kept as given, without null checks.
     */
    public WithheldCallHistoryViewHolder(DataBindingComponent dataBindingComponent, View view, ImageView iconView, TextView titleText, View dividerView, TextView messageText) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.messageText = messageText;
    }
}
