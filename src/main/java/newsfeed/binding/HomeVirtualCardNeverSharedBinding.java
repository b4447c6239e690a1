/*
 * Abstract binding that holds four views of a virtual-card layout: the card, a help image, the
 * card image and a button. It declares no observed fields, so subclasses need only a dirty flag.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class HomeVirtualCardNeverSharedBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNUSED_INDEX;

    public final CardView cardView;

    public final ImageView helpImageView;

    public final Button openVirtualCardMainButton;

    public final ImageView virtualCardImageView;

    static {
        UNUSED_INDEX = 0;
    }

    public HomeVirtualCardNeverSharedBinding(
            View root,
            Button openVirtualCardMainButton,
            ImageView helpImageView,
            ImageView virtualCardImageView,
            CardView cardView,
            androidx.databinding.DataBindingComponent bindingComponent) {
        // The constructor takes bindingComponent as its last parameter but hands it first to
        // ViewDataBinding, with zero local fields.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.helpImageView = helpImageView;
        this.openVirtualCardMainButton = openVirtualCardMainButton;
        this.virtualCardImageView = virtualCardImageView;
    }

}
