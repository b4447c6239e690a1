package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

public abstract class IconTextBinding extends m_2 {

    public final ImageView iconView;
    public final TextView textView;

    public static final int defaultIndex = 0;

    /**
     * The parameter order differs from the sibling bindings: the view comes first and the
     * component last. Callers must not swap them.
     */
    public IconTextBinding(View view, ImageView icon, TextView text,
                           e_2 component) {
        super(component, view, defaultIndex);

        iconView = icon;
        textView = text;
    }
}
