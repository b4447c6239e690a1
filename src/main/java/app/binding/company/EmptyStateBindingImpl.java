/*
 * Binding with no variables and no bound views. invalidateAll sets bit 1 and requests a rebind,
 * and executeBindings only clears the flags. hasPendingBindings is therefore true only between
 * those two calls.
 */
package app.binding.company;

import android.view.View;

import app.databinding.ApiErrorBindingBase;

public final class EmptyStateBindingImpl extends ApiErrorBindingBase {
    public long dirtyFlags;

    public EmptyStateBindingImpl(Object dataBindingComponent, View view, int viewIds) {
        super(dataBindingComponent, view, viewIds);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variableId, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        // Returns true for every id, and the value is not stored.
        return true;
    }
}
