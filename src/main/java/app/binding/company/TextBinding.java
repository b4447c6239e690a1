package app.binding.company;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one TextView and no bindable variables.
 */
public abstract class TextBinding extends w5.m_2 {
    public final TextView textView;

    public TextBinding(w5.e_2 component, View root,
        TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
