package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

/**
 * Base holder for the contact detail's appeal header: the load-calendar button and the close
 * button. It has no bindable variables.
 */
public abstract class AppealBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageButton loadCalendarButton;
    public final Button closeButton;

    public AppealBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageButton loadCalendarButton, Button closeButton) {
        super(dataBindingComponent, view, 0);
        this.loadCalendarButton = loadCalendarButton;
        this.closeButton = closeButton;
    }
}
