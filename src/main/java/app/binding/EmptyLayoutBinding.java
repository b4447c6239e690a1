/*
 * Declares an empty-state layout with one text view named iconImage, and a string that subclasses
 * store in iconUrl through setIconUrl.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class  EmptyLayoutBinding extends androidx.databinding.ViewDataBinding {

    public  EmptyLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView iconImage) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
    }

    public final TextView iconImage;

    public abstract void setIconUrl(String imageUrl);

    public String iconUrl;

}
