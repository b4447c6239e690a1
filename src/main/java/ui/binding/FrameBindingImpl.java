/*
 * Concrete FrameBinding with no variables and nothing to bind, so its dirtyFlags only tracks
 * whether a rebind is pending. invalidateAll() sets the flag, executeBindings() clears it, and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameBindingImpl extends FrameBinding {

    public long dirtyFlags;

    public FrameBindingImpl(DataBindingComponent component, View view, FrameLayout container) {
        super(component, view, container);
    }

    /**
     * Sets dirtyFlags to 1 while holding the lock, then calls requestRebind() after releasing it.
     */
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
        // Returns true for every id without storing the value, as there are no variable fields to
        // set.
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
