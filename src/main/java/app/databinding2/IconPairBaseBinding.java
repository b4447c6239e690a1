/*
 * Holds the left and right icon views of a two-icon layout and passes 0 observed fields, so this
 * binding never reacts to observable changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class IconPairBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public IconPairBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2) {
        super(dataBindingComponent, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
    }
}
