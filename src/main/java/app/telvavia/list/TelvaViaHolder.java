package app.telvavia.list;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a card picked for the message being written: the card image and the button that
 * takes the card off the message.
 */
public abstract class TelvaViaHolder extends ViewDataBinding {

    public final ImageView actionButton;

    public final ImageView telvaViaImage;

    public TelvaViaHolder(DataBindingComponent component, View view, ImageView actionButton, ImageView telvaViaImage) {
        super(component, view, 0);
        this.actionButton = actionButton;
        this.telvaViaImage = telvaViaImage;
    }
}
