/*
 * Binding for a feed progress row built on ApiErrorBindingBase; the constructor forwards the
 * component object and the caller's local field count unchanged. Its only state is a dirty flag:
 * invalidateAll sets it to 1 before requesting a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports it, all inside synchronized blocks.
 */
package newsfeed.binding;

import android.view.View;

import app.databinding.ApiErrorBindingBase;

public final class HomeFeedItemProgressBinding extends ApiErrorBindingBase {
    public long dirtyFlags;

    public HomeFeedItemProgressBinding(Object bindingComponent, View root,int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
