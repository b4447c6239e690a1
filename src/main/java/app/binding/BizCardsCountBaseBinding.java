/*
 * Holds the views of a card that shows a count with its label, title, subtitle, footer, icon and
 * divider; subclasses supply the views and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.feature.telvavia.common.BizCardsCountTextView;

public abstract class BizCardsCountBaseBinding extends androidx.databinding.ViewDataBinding {
    public final BizCardsCountTextView bizCardsCount;
    public final TextView countLabel;
    public final View divider;
    public final TextView footer;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Views arrive as count, label, divider, title, icon, subtitle and footer, which is not the
     * order the fields are declared in, so callers must follow this order.
     */
    public BizCardsCountBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, BizCardsCountTextView bizCardsCountTextView, TextView textView, View view2, TextView textView2, ImageView imageView, TextView textView3, TextView textView4) {
        super(dataBindingComponent, view, 0);
        this.bizCardsCount = bizCardsCountTextView;
        this.countLabel = textView;
        this.divider = view2;
        this.title = textView2;
        this.icon = imageView;
        this.subtitle = textView3;
        this.footer = textView4;
    }
}
