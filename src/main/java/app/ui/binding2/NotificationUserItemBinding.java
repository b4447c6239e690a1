/*
 * Keeps typed references to a user notification row with its user icon, setting button, date and
 * title, each assigned once by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationUserItemBinding extends ViewDataBinding {
    public final TextView date;
    public final ImageView notificationUserIcon;
    public final ImageView settingButton;
    public final TextView title;

    /**
     * The two ImageView parameters come before the TextViews and root comes before the component.
     * Swapping arguments of the same type would still compile.
     */
    public NotificationUserItemBinding(View _root, ImageView notificationUserIcon2, ImageView settingButton2, TextView date2, TextView title2, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.date = date2;
        this.notificationUserIcon = notificationUserIcon2;
        this.settingButton = settingButton2;
        this.title = title2;
    }
}
