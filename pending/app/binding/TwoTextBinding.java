package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds leftText and rightText. The first TextView argument becomes leftText.
 */
public abstract class TwoTextBinding
        extends w5.m_2 {

    public static final int DEFAULT_METHOD_ID = 0;

    public final TextView leftText;
    public final TextView rightText;

    public TwoTextBinding(w5.e_2 bindingComponent, View view, TextView textView, TextView textView3) {
        super(bindingComponent, view, 0);
        this.leftText = textView;
        this.rightText = textView3;
    }
}
