/*
 * Binding for a feed divider row built on ErrorBindingBase, taking the component as a plain Object
 * and forwarding the caller's local field count unchanged. A single dirty flag, guarded by the
 * instance lock, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings; no view is touched.
 */
package newsfeed.binding;

import android.view.View;

import app.databinding.ErrorBindingBase;

public final class HomeFeedDividerBinding extends ErrorBindingBase {
    public long dirtyFlags;

    public HomeFeedDividerBinding(Object bindingComponent, View root, int localFieldCount) {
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
