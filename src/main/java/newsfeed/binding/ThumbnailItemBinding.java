/*
 * Abstract binding for a thumbnail row holding two images, three text views and a container as
 * final fields, with 0 passed to super as the local field count. A set of getters returns the same
 * stored views under other names.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract  class ThumbnailItemBinding  extends androidx.databinding.ViewDataBinding {
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final LinearLayout containerLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView detailText;


    public ThumbnailItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   ImageView thumbnailImage,
                                   TextView titleText,
                                   LinearLayout containerLayout,
                                   TextView subtitleText,
                                   ImageView iconImage,
                                   TextView detailText
    ) {
        super(bindingComponent, root, 0);
        // Fields are set in parameter order; thumbnailImage and iconImage share a type, as do the
        // three TextViews, so a swapped argument still compiles.
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.detailText = detailText;
    }

    // The same views under the names the internal news row reads (the colleague updates layout's
    // dateText, titleText, userIconImage, userNameText, telvaViaImage and messageButton).
    public final TextView getDate() { return titleText; }
    /**
     * Getters return the stored field itself, so getDate() and titleText are the same TextView and
     * text set through either shows in both; getHeadline() likewise returns subtitleText.
     */
    public final TextView getHeadline() { return subtitleText; }
    public final ImageView getUserIconImage() { return iconImage; }
    public final TextView getUserName() { return detailText; }
    public final ImageView getImage() { return thumbnailImage; }
    public final LinearLayout getThumbnail() { return containerLayout; }
}
