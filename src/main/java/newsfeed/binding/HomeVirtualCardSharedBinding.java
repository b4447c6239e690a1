/*
 * Abstract binding for the shared virtual-card layout that holds five views: the card, its image,
 * a share image and two text views for expiration and receiving count. It declares no observed
 * fields, so subclasses keep only their own dirty state.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class HomeVirtualCardSharedBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNUSED_INDEX;

    public final CardView cardView;

    public final TextView expirationTextView;

    public final TextView receivingCountTextView;

    public final ImageView shareButtonImageView;

    public final ImageView virtualCardImageView;

    static {
        UNUSED_INDEX = 0;
    }

    public HomeVirtualCardSharedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            CardView cardView,
            TextView expirationTextView,
            TextView receivingCountTextView,
            ImageView shareButtonImageView,
            ImageView virtualCardImageView) {
        // Zero local fields: nothing on this binding registers a listener with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.expirationTextView = expirationTextView;
        this.receivingCountTextView = receivingCountTextView;
        this.shareButtonImageView = shareButtonImageView;
        this.virtualCardImageView = virtualCardImageView;
    }
}
