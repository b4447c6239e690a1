package newsfeed.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Wraps one ComposeView with no observed fields; E() sets dirtyFlags to 1, t() clears it, and z()
 * reads it under the same lock.
 */
public final class PromotionItemBinding extends ComposeViewBinding {
    public long dirtyFlags;

    public PromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public void E() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public boolean V(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean m0(int i, Object obj) {
        return true;
    }

    @Override
    public void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
