package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextActionHolder extends w5.m_2 {
    public final ConstraintLayout actionContainer;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The binding component comes last here, unlike the other bindings; the two texts are title
     * then subtitle.
     */
    public TextActionHolder(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, w5.e_2 dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionContainer = constraintLayout;
    }
}
