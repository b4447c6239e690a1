/*
 * Declares a title view, a subtitle view and their root relative layout, bound to an Exchange
 * model that subclasses set through setModel.
 */
package app.binding.company;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import search.Exchange;

public abstract class TextRelativeLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleView;
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;

    public  Exchange model;

    public TextRelativeLayoutBinding(androidx.databinding.DataBindingComponent component, View root,
                                        TextView titleView,
                                        RelativeLayout rootLayout,
                                        TextView subtitleView) {
        // No observed fields, so the model reaches the views only through setModel.
        super(component, root, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel (Exchange model);
}
