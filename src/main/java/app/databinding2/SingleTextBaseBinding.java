/*
 * Abstract base holding a single TextView reference, which the constructor assigns after passing 0
 * to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final TextView text;

    static {
        NONE = 0;
    }

    public SingleTextBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.text = textView;
    }
}
