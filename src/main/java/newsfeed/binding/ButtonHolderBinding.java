/*
 * Base for a layout binding that keeps one button and one included sub-binding; subclasses supply
 * all rebind logic.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;

public abstract class ButtonHolderBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;

    public final HomeFeedErrorIncludeBinding includedBinding;

    public ButtonHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Button actionButton, HomeFeedErrorIncludeBinding includedBinding) {
        // The count of 1 gives the included binding local slot 0, which
        // HomeFeedErrorItemBinding.onFieldChange reads.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.includedBinding = includedBinding;
    }
}
