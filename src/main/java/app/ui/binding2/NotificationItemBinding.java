/*
 * Holds typed references to a notification row's icon, secondary image, date and title, each set
 * once by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final ImageView telvaViaImage;
    public final TextView date;
    public final ImageView notificationIcon;
    public final TextView title;

    /**
     * Here root comes first and the component last. The two ImageView parameters share a type, so
     * swapping them would still compile.
     */
    public NotificationItemBinding(View _root, ImageView notificationIcon2, ImageView telvaViaImage2, TextView date2, TextView title2, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.notificationIcon = notificationIcon2;
        this.date = date2;
        this.telvaViaImage = telvaViaImage2;
        this.title = title2;
    }
}
