/*
 * Abstract binding base for a plain call row. It stores five views handed in by a subclass in
 * public final fields and registers no observed local fields with ViewDataBinding.
 */
package app.calllog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleCallHistoryViewHolder extends ViewDataBinding {
    public final View dividerView;
    public final ImageView iconView;
    public final TextView nameText;
    public final ImageView secondaryIcon;
    public final TextView timeText;

    /**
     * Views are kept exactly as given, with no null checks.
     */
    public SimpleCallHistoryViewHolder(DataBindingComponent dataBindingComponent, View view, ImageView iconView, ImageView secondaryIcon, TextView timeText, View dividerView, TextView nameText) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.secondaryIcon = secondaryIcon;
        this.timeText = timeText;
        this.dividerView = dividerView;
        this.nameText = nameText;
    }
}
