/*
 * Concrete binding for a promotion row whose only view is the ComposeView held by
 * ComposeViewBinding. It tracks pending work with one dirty flag under the instance lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it; the ComposeView's content is not set here.
 */
package newsfeed.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class PromotionItemBinding extends ComposeViewBinding {
    public long dirtyFlags;

    public PromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
