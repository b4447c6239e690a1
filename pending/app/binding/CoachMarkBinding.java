package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Only the caption view is kept as a field.
 */
public abstract class CoachMarkBinding extends w5.m_2 {
    public final TextView captionText;

    public CoachMarkBinding(w5.e_2 dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.captionText = textView;
    }
}
