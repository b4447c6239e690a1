/*
 * Concrete binding on ButtonPairBindingBase that binds no data. The constructor forwards an
 * untyped component, the root view and an int unchanged, and the only state is one refresh bit.
 */
package app.databinding2;

import android.view.View;

import app.databinding.ButtonPairBindingBase;

/**
 * Binding with no variables. Bit 1 is set only by invalidateAll() and cleared only by executeBindings().
 */
public final class SimpleItemBinding extends ButtonPairBindingBase {

    public long mDirtyFlags;

    public SimpleItemBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views to update; the pass only clears the bit.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
