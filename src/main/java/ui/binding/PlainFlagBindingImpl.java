/*
 * Binding on ButtonPairBindingBase that binds no variables and keeps just a pending flag.
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() resets it to 0 without
 * updating any view, and hasPendingBindings() returns whether it is nonzero.
 */
package ui.binding;

import android.view.View;

import app.databinding.ButtonPairBindingBase;

public final class PlainFlagBindingImpl extends ButtonPairBindingBase {

    public long dirtyFlags;

    public PlainFlagBindingImpl(Object component, View view, int index) {
        super(component, view, index);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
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
