/*
 * Abstract binding for a coach mark layout that exposes its caption text view and declares no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class CoachMarkBinding extends androidx.databinding.ViewDataBinding {
    public final TextView captionText;

    public CoachMarkBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.captionText = textView;
    }
}
