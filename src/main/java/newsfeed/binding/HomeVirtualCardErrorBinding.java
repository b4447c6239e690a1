/*
 * Abstract binding for the virtual card error state that keeps the retry button; bindingIndex,
 * fixed at 0, goes to ViewDataBinding as the observed local field count.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;

public abstract class HomeVirtualCardErrorBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex;
    public final Button retryButton;

    static {
        bindingIndex = 0;
    }

    public HomeVirtualCardErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button retryButton) {
        super(bindingComponent, root, bindingIndex);
        this.retryButton = retryButton;
    }
}
