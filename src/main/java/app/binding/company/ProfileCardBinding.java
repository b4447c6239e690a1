/*
 * Declares the views of a profile card, two text views inside a ConstraintLayout container. It
 * also declares the card's two variables, a TelvaViaDto item and a click listener, whose abstract
 * setters ProfileCardBindingImpl implements.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.navigation2.TelvaViaDto;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public View.OnClickListener clickListener;
    public TelvaViaDto item;
    public final TextView nameView;
    public final TextView titleView;

    public ProfileCardBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, DataBindingComponent dataBindingComponent) {
        // Passes 0, so no local field is observed. The card only changes when setItem or
        // setClickListener is called again.
        super(dataBindingComponent, view, 0);
        this.nameView = textView;
        this.titleView = textView2;
        this.container = constraintLayout;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setItem(TelvaViaDto telvaViaRecord);
}
