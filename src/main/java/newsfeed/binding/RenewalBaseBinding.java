/*
 * Abstract binding for a renewal news card that holds an image, company name, date, title and
 * message button layout, with zero observed local fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RenewalBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView telvaViaImage;

    public final TextView companyNameText;

    public final TextView dateText;

    public final LinearLayout messageButton;

    public final TextView titleText;

    /**
     * Arguments are stored as they are into the same-named fields; RenewalTelvaViaNewsItemBinding
     * passes them in this exact order.
     */
    public RenewalBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView telvaViaImage, TextView companyNameText,
            TextView dateText, LinearLayout messageButton,
            TextView titleText) {
        super(bindingComponent, root, 0);
        this.telvaViaImage = telvaViaImage;
        this.companyNameText = companyNameText;
        this.dateText = dateText;
        this.messageButton = messageButton;
        this.titleText = titleText;
    }
}
