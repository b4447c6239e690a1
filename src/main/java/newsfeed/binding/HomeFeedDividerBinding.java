package newsfeed.binding;

import android.view.View;

import app.databinding.ErrorBindingBase;

/**
 * Has no views of its own and no observed fields; E() sets the single dirty bit, t() clears it,
 * and z() reports it.
 */
public final class HomeFeedDividerBinding extends ErrorBindingBase {
    public long dirtyFlags;

    public HomeFeedDividerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
