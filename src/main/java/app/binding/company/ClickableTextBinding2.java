package app.binding.company;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a title view and a click listener, which starts out null.
 */
public abstract class ClickableTextBinding2 extends w5.m_2 {
    public View.OnClickListener mClickListener;

    public ClickableTextBinding2(w5.e_2 _bindingComponent, View _root, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public final TextView titleText;

}
