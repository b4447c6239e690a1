/*
 * Abstract binding base holding a button with icon, title and message views, plus a mutable click
 * listener that subclasses apply through setClickListener.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * Not final. In ClickableButtonBindingImpl a direct write sets no dirty bit, so only
     * setClickListener makes the next executeBindings() apply it.
     */
    public View.OnClickListener clickListener;

    public ClickableButtonBinding(DataBindingComponent component, View view, AppCompatButton button,
                                  ImageView icon, TextView title, TextView message) {
        super(component, view, 0);

        this.button = button;

        iconView = icon;
        titleView = title;
        messageView = message;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
