/*
 * Holds one text view for a layout that has no variables.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView textView;

    public TextBinding(androidx.databinding.DataBindingComponent component, View root,
        TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
