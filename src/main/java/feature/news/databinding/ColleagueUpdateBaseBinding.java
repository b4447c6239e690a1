/*
 * Abstract binding that holds the six views of a colleague-update feed item: two images, three
 * texts and a message button. It registers no observable fields with ViewDataBinding. Subclasses
 * such as ItemFeedColleagueUpdatesBinding add the view id table and the dirty-flag methods.
 */
package feature.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColleagueUpdateBaseBinding extends ViewDataBinding {
    public final ImageView telvaViaImage;

    public final TextView dateText;

    public final LinearLayout messageButton;

    public final TextView titleText;

    public final ImageView userIconImage;

    public final TextView userNameText;

    /**
     * view is the root; the rest fill telvaViaImage, dateText, messageButton, titleText,
     * userIconImage and userNameText, in that order.
     */
    public ColleagueUpdateBaseBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2, ImageView imageView2, TextView textView3) {
        // The 0 tells ViewDataBinding that this binding watches no local observable fields.
        super(bindingComponent, view, 0);
        this.telvaViaImage = imageView;
        this.dateText = textView;
        this.messageButton = linearLayout;
        this.titleText = textView2;
        this.userIconImage = imageView2;
        this.userNameText = textView3;
    }
}
