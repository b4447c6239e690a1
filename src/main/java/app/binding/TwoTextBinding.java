/*
 * Abstract base binding holding two text views, left and right, fixed at construction, with no
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding
        extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_METHOD_ID = 0;

    public final TextView leftText;
    public final TextView rightText;

    public TwoTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView, TextView textView3) {
        super(bindingComponent, view, 0);
        this.leftText = textView;
        this.rightText = textView3;
    }
}
