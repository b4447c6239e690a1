/*
 * Abstract binding for a news row that holds date and title text views, a container, an image and
 * a message TextView as final fields, each assigned once in the constructor. The literal 0 passed
 * to super is ViewDataBinding's local field count, so subclasses such as
 * BelongingCompanyNewsItemBinding observe no fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class NewsItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView dateText;
    public final TextView titleText;
    public final LinearLayout containerLayout;
    public final ShapeableImageView ogpImage;
    public final TextView messageButton;


    public NewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              TextView dateText,
                              TextView titleText,
                              LinearLayout containerLayout,
                              ShapeableImageView ogpImage,
                              TextView messageButton
    ) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.ogpImage = ogpImage;
        this.messageButton = messageButton;
    }
}
