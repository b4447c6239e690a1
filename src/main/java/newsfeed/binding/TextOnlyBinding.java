/*
 * Abstract binding with four text views (date, label, message and title) and zero observed local
 * fields; RalveNorItemBinding extends it.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextOnlyBinding extends androidx.databinding.ViewDataBinding {

    public final TextView dateText;

    public final TextView label;

    public final TextView message;

    public final TextView title;

    /**
     * All four parameters are TextViews, so a swapped argument order would still compile but bind
     * the wrong view.
     */
    public TextOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView dateText, TextView label,
            TextView message,
            TextView title) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.label = label;
        this.message = message;
        this.title = title;
    }
}
