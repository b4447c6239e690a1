/*
 * Abstract drawer binding that stores two views passed in by a subclass and, by passing 0 to
 * ViewDataBinding, registers no observable local fields.
 */
package app.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainDrawerBinding extends ViewDataBinding {
    public final TextView balloonText;
    public final RelativeLayout ll;

    public ActivityMainDrawerBinding(androidx.databinding.DataBindingComponent component, View root, TextView balloonText, RelativeLayout ll) {
        super(component, root, 0);
        this.balloonText = balloonText;
        this.ll = ll;
    }
}
