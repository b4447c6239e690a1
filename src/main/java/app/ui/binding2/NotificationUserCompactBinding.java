/*
 * Keeps typed references to a compact user notification row, namely the user icon, date and title,
 * each stored once by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationUserCompactBinding extends ViewDataBinding {
    public final TextView date;
    public final ImageView notificationUserIcon;
    public final TextView title;

    public NotificationUserCompactBinding(View _root, ImageView notificationUserIcon2, TextView date2, TextView title2, DataBindingComponent _bindingComponent) {
        // The zero means the base class watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.date = date2;
        this.notificationUserIcon = notificationUserIcon2;
        this.title = title2;
    }
}
