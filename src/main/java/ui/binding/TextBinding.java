/*
 * Abstract binding base holding one TextView. It passes defaultIndex, which is 0, to
 * ViewDataBinding as its observed local field count.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    public final TextView textView;

    public TextBinding(DataBindingComponent component, View view, TextView textView) {
        super(component, view, defaultIndex);

        this.textView = textView;
    }
}
