package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    public final TextView textView;
    /**
     * Not final. Assign it through setClickListener, because a direct write raises no dirty bit
     * and executeBindings() may then skip it.
     */
    public View.OnClickListener clickListener;

    public ClickableTextBinding(DataBindingComponent component, View view, TextView textView) {
        super(component, view, 0);

        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
