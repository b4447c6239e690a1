package newsfeed.binding;

import android.view.View;

import app.databinding.ApiErrorBindingBase;

public final class HomeFeedItemProgressBinding extends ApiErrorBindingBase {
    public long dirtyFlags;

    /**
     * localFieldCount is passed through unchanged. V() returns false for every field, so nothing
     * observed can mark this binding dirty.
     */
    public HomeFeedItemProgressBinding(Object bindingComponent, View root,int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void E() {
        synchronized (this) {
            // z() stays true from here until t() resets the value to 0.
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
