package app.calllog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

/**
 * Constructor order differs from field order. Swapping the two TextView arguments compiles but
 * binds the wrong view.
 */
public abstract class WithheldCallHistoryViewHolder extends m_2 {
    public final ImageView iconView;
    public final TextView messageText;
    public final View dividerView;
    public final TextView titleText;

    public WithheldCallHistoryViewHolder(e_2 dataBindingComponent, View view, ImageView iconView, TextView titleText, View dividerView, TextView messageText) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.messageText = messageText;
    }
}
