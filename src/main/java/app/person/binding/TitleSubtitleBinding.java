package app.person.binding;

import android.view.View;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

/**
 * Base for a title and subtitle row. Both views are final and set only here.
 */
public abstract class TitleSubtitleBinding extends m_2 {
    public final TextView subtitleText;
    public final TextView titleText;

    public TitleSubtitleBinding(final e_2 bindingComponent, final View root, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
