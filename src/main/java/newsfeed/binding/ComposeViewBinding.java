package newsfeed.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Base holding a single ComposeView; subclasses add the dirty-flag handling.
 */
public abstract class ComposeViewBinding extends w5.m_2 {
    public final ComposeView composeView;

    public ComposeViewBinding(w5.e_2 bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
