/*
 * Abstract binding for the digitizing card state, holding the card view, the telva via image, a
 * help image and an indicator image as final fields. It passes the static bindingIndex, fixed at
 * 0, as ViewDataBinding's local field count, so the binding observes nothing.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class HomeVirtualCardDigitizingBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex;
    public final ImageView telvaViaImageView;
    public final CardView cardView;
    public final ImageView helpImageView;
    public final ImageView digitizingIndicatorImageView;

    static {
        bindingIndex = 0;
    }

    public HomeVirtualCardDigitizingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView telvaViaImageView, CardView cardView, ImageView helpImageView, ImageView digitizingIndicatorImageView) {
        super(bindingComponent, root, bindingIndex);
        this.telvaViaImageView = telvaViaImageView;
        this.cardView = cardView;
        this.helpImageView = helpImageView;
        this.digitizingIndicatorImageView = digitizingIndicatorImageView;
    }
}
