/*
 * Abstract binding for the unregistered-with-candidate card layout that keeps its create button,
 * card, help image and image view.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class HomeVirtualCardUnregisteredWithCandidateBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNUSED_INDEX;

    public final Button createVirtualCardButton;

    public final CardView cardView;

    public final ImageView helpImageView;

    public final ImageView telvaViaImageView;

    static {
        UNUSED_INDEX = 0;
    }

    public HomeVirtualCardUnregisteredWithCandidateBinding(View root,
            Button createVirtualCardButton, ImageView telvaViaImageView,
            ImageView helpImageView, CardView cardView, androidx.databinding.DataBindingComponent bindingComponent) {
        // bindingComponent arrives last but goes first to ViewDataBinding, with zero observed
        // local fields.
        super(bindingComponent, root, 0);
        // Fields are assigned in a different order from the parameters, but each still gets its
        // own same-named argument.
        this.telvaViaImageView = telvaViaImageView;
        this.cardView = cardView;
        this.createVirtualCardButton = createVirtualCardButton;
        this.helpImageView = helpImageView;
    }

}
