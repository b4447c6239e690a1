/*
 * Abstract binding that holds six views of a news card: body, competitor names, date, title, a
 * message button layout and an image. It declares zero observed local fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class NewsCardBinding extends androidx.databinding.ViewDataBinding {

    public final TextView bodyText;

    public final TextView competitorNamesText;

    public final TextView dateText;

    public final LinearLayout messageButton;

    public final ShapeableImageView ogpImage;

    public final TextView titleText;

    public NewsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            TextView bodyText, TextView competitorNamesText,
            TextView dateText, LinearLayout messageButton,
            ShapeableImageView ogpImage, TextView titleText) {
        // No observed fields, so subclasses keep their dirty state themselves.
        super(bindingComponent, root, 0);
        // Each field is set from its same-named parameter; the views are not checked for null
        // here.
        this.bodyText = bodyText;
        this.competitorNamesText = competitorNamesText;
        this.dateText = dateText;
        this.messageButton = messageButton;
        this.ogpImage = ogpImage;
        this.titleText = titleText;
    }

}
