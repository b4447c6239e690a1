/*
 * Abstract holder for a follow control made of an icon and a text, with no observed fields or
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FollowViewBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView followIcon;
    public final TextView followText;

    /**
     * Unlike the other bindings here, the root view comes first and the binding component last.
     */
    public FollowViewBinding(View root, ImageView followIcon, TextView followText, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.followIcon = followIcon;
        this.followText = followText;
    }
}
