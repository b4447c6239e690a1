/*
 * Abstract binding that holds one ComposeView; it passes 0 as the local field count, so no fields
 * are observed.
 */
package newsfeed.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewBinding extends androidx.databinding.ViewDataBinding {
    public final ComposeView composeView;

    public ComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
