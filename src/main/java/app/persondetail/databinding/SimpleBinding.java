package app.persondetail.databinding;

import android.view.View;

import app.databinding.ErrorBindingBase;

/**
 * Carries no views, variables or expressions. m0 accepts any id and returns true, V ignores all
 * changes, and t() only resets the flag set by E().
 */
public final class SimpleBinding extends ErrorBindingBase {
    public long dirtyFlags;

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }

    public SimpleBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
