package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a company news row's binding: the news's OGP image and, when it has none, its body text.
 * No variables are declared.
 */
public abstract class CompanyNewsItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView ogpImage;
    public final TextView body;

    public CompanyNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView ogpImage, TextView body) {
        super(bindingComponent, root, 0);
        this.ogpImage = ogpImage;
        this.body = body;
    }
}
