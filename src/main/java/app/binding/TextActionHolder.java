/*
 * Holds a title, a subtitle and an action container for a text row with an action.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextActionHolder extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout actionContainer;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Unlike the other bindings here, the root view comes first and the component last.
     */
    public TextActionHolder(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionContainer = constraintLayout;
    }
}
