package app.binding.company;

import android.view.View;

import app.databinding.ApiErrorBindingBase;

/**
 * Has no variables. t() only clears the flags, and E() sets the lone bit 1 so z() reports pending
 * work.
 */
public final class EmptyStateBindingImpl extends ApiErrorBindingBase {
    public long dirtyFlags;

    /**
     * viewIds is passed through to the superclass unchanged.
     */
    public EmptyStateBindingImpl(Object dataBindingComponent, View view, int viewIds) {
        super(dataBindingComponent, view, viewIds);
    }

    @Override
    public void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public boolean V(int localFieldId, int i, Object variableId) {
        return false;
    }

    /**
     * Accepts every id and discards the value, while V never reports a change.
     */
    @Override
    public boolean m0(int variableId, Object o) {
        return true;
    }
}
