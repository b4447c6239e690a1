package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView textView;

    public static final int defaultIndex = 0;

    /**
     * The parameter order differs from the sibling bindings: the view comes first and the
     * component last. Callers must not swap them.
     */
    public IconTextBinding(View view, ImageView icon, TextView text,
                           DataBindingComponent component) {
        super(component, view, defaultIndex);

        iconView = icon;
        textView = text;
    }
}
