/*
 * Abstract binding that holds the eight views of a news item, including a follow area and a more
 * button. It declares zero observed local fields, so subclasses supply any rebind tracking.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class NewsItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView bodyText;

    public final ImageView moreButton;

    public final TextView companyNameText;

    public final TextView dateText;

    public final LinearLayout followedCompanyTextArea;

    public final LinearLayout messageButton;

    public final ShapeableImageView ogpImage;

    public final TextView titleText;

    /**
     * Parameters map one to one onto the same-named fields; CompanyNewsItemBinding passes them by
     * position, so this order and that super call must change together.
     */
    public NewsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView bodyText,
            ImageView moreButton,
            TextView companyNameText,
            TextView dateText,
            LinearLayout followedCompanyTextArea,
            LinearLayout messageButton,
            ShapeableImageView ogpImage,
            TextView titleText) {
        super(bindingComponent, root, 0);
        this.bodyText = bodyText;
        this.moreButton = moreButton;
        this.companyNameText = companyNameText;
        this.dateText = dateText;
        this.followedCompanyTextArea = followedCompanyTextArea;
        this.messageButton = messageButton;
        this.ogpImage = ogpImage;
        this.titleText = titleText;
    }

}
