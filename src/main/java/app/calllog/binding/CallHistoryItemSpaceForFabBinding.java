/*
 * Binding for a spacer row with no views or variables of its own. It tracks one dirty bit that
 * invalidateAll() sets, executeBindings() clears and hasPendingBindings() reports, each under the
 * binding's lock.
 */
package app.calllog.binding;

import android.view.View;

import app.databinding.ButtonPairBindingBase;

public final class CallHistoryItemSpaceForFabBinding extends ButtonPairBindingBase {
    public long dirtyFlags;

    public CallHistoryItemSpaceForFabBinding(Object obj, View view, int i) {
        // Arguments pass through unchanged to ButtonPairBindingBase.
        super(obj, view, i);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
