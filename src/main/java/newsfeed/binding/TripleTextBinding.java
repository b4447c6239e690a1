/*
 * Abstract binding with three final TextView fields for take-own, select and close text; the
 * static bindingIndex, set once to 0, is passed to ViewDataBinding as the count of observed local
 * fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TripleTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex;

    public final TextView takeOwnText;
    public final TextView selectText;
    public final TextView closeText;

    static {
        bindingIndex = 0;
    }

   public TripleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView takeOwnText, TextView selectText, TextView closeText) {
        super(bindingComponent, root, bindingIndex);
        this.takeOwnText = takeOwnText;
        this.selectText = selectText;
        this.closeText = closeText;
    }
}
