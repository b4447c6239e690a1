/*
 * Abstract binding that holds the image, date text, message button and title text of a renewal
 * news feed item. It tracks no observable fields, and ItemFeedRenewalTelvaViaNewsBinding supplies
 * the dirty-flag methods.
 */
package feature.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RenewalTelvaViaBaseBinding extends ViewDataBinding {
    public final ImageView telvaViaImage;

    public final TextView dateText;

    public final LinearLayout messageButton;

    public final TextView titleText;

    /**
     * view is the root; the rest fill telvaViaImage, dateText, messageButton and titleText, in that
     * order.
     */
    public RenewalTelvaViaBaseBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2) {
        // Passing 0 registers no local observable fields with ViewDataBinding.
        super(bindingComponent, view, 0);
        this.telvaViaImage = imageView;
        this.dateText = textView;
        this.messageButton = linearLayout;
        this.titleText = textView2;
    }
}
