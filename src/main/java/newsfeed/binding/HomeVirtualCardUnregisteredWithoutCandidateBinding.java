/*
 * Abstract binding for the unregistered-without-candidate card that keeps a help image and a
 * button and declares zero observed local fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class HomeVirtualCardUnregisteredWithoutCandidateBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNUSED_INDEX;

    public final Button setVirtualCardButton;

    public final ImageView helpButtonImageView;

    static {
        UNUSED_INDEX = 0;
    }

    public HomeVirtualCardUnregisteredWithoutCandidateBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView iconImage, Button actionButton) {
        super(bindingComponent, root, 0);
        // The parameter iconImage is stored as helpButtonImageView, and actionButton as
        // setVirtualCardButton.
        this.helpButtonImageView = iconImage;
        this.setVirtualCardButton = actionButton;
    }
}
