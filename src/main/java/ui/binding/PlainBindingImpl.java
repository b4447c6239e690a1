/*
 * Binding on ErrorBindingBase with no variables. dirtyFlags is set to 1 by invalidateAll(),
 * cleared by executeBindings() and read by hasPendingBindings(), each inside a block synchronized
 * on the instance, with requestRebind() called outside the lock.
 */
package ui.binding;

import android.view.View;

import app.databinding.ErrorBindingBase;

public final class PlainBindingImpl extends ErrorBindingBase {

    public long dirtyFlags;

    public PlainBindingImpl(Object component, View view, int dummyId) {
        super(component, view, dummyId);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
