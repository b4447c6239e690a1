package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

public abstract class FlagTextBinding extends m_2 {
    /**
     * Boxed, so it can be null before setFlag runs.
     */
    public Boolean flag;
    public final TextView primaryText;
    public final TextView secondaryText;

    public FlagTextBinding(e_2 dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public abstract void setFlag(Boolean bool);
}
