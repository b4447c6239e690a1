/*
 * Holds two text views and a nullable Boolean flag. Subclasses implement setFlag to store the flag
 * and schedule the rebind that uses it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlagTextBinding extends ViewDataBinding {
    public Boolean flag;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The first TextView becomes primaryText and the second becomes secondaryText.
     */
    public FlagTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public abstract void setFlag(Boolean bool);
}
