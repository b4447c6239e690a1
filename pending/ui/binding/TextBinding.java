package ui.binding;

import android.view.View;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

public abstract class TextBinding extends m_2 {

    /**
     * Passed to super as the third constructor argument, so it is always 0.
     */
    public static final int defaultIndex = 0;

    public final TextView textView;

    public TextBinding(e_2 component, View view, TextView textView) {
        super(component, view, defaultIndex);

        this.textView = textView;
    }
}
