package ui.binding;

import android.view.View;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

public abstract class ClickableTextBinding extends m_2 {

    public final TextView textView;
    /**
     * Not final. Assign it through setClickListener, because a direct write raises no dirty bit
     * and t() may then skip it.
     */
    public View.OnClickListener clickListener;

    public ClickableTextBinding(e_2 component, View view, TextView textView) {
        super(component, view, 0);

        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
