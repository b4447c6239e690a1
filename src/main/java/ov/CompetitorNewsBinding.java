package ov;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a competitor news row's binding: the published date, title, the competitors named, the
 * OGP image or the body text in its place, and the inner click target. No variables are declared.
 */
public abstract class CompetitorNewsBinding extends androidx.databinding.ViewDataBinding {

    public final TextView publishedDate;
    public final TextView title;
    public final TextView competitors;
    public final ImageView ogpImage;
    public final TextView body;
    public final View clickTarget;

    public CompetitorNewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            TextView publishedDate, TextView title, TextView competitors, ImageView ogpImage, TextView body,
            View clickTarget) {
        super(bindingComponent, root, 0);
        this.publishedDate = publishedDate;
        this.title = title;
        this.competitors = competitors;
        this.ogpImage = ogpImage;
        this.body = body;
        this.clickTarget = clickTarget;
    }
}
