package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the home feed's belonging-company news row binding (layout main_home_item_feed_belongingcompanynews):
 * the published date, title, the OGP image or the body text in its place, and the dismiss button.
 * No variables are declared.
 */
public abstract class MainHomeItemFeedBelongingcompanynewsBinding extends androidx.databinding.ViewDataBinding {

    public final TextView date;
    public final TextView title;
    public final ImageView ogpImage;
    public final TextView body;
    public final View dismissButton;

    public MainHomeItemFeedBelongingcompanynewsBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, TextView date, TextView title, ImageView ogpImage, TextView body, View dismissButton) {
        super(bindingComponent, root, 0);
        this.date = date;
        this.title = title;
        this.ogpImage = ogpImage;
        this.body = body;
        this.dismissButton = dismissButton;
    }
}
