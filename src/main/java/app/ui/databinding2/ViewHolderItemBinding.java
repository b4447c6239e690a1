/*
 * Base binding for a row holding a check box, its container and a text view, all handed in by the
 * constructor.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final LinearLayout container;

    public final TextView text;

    public ViewHolderItemBinding(DataBindingComponent dataBindingComponent, View root, CheckBox checkBox2, LinearLayout linearLayout, TextView textView) {
        // Passes a local field count of 0, so the binding observes no fields. The three views are
        // then stored; the constructor takes the check box first, before the container and the
        // text.
        super(dataBindingComponent, root, 0);
        this.checkBox = checkBox2;
        this.container = linearLayout;
        this.text = textView;
    }
}
