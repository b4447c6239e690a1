/*
 * Concrete SwitchBinding that sets none of its views, including the switch's checked state, and
 * tracks only whether a rebind is pending. invalidateAll() assigns 1 to dirtyFlags,
 * executeBindings() assigns 0, and hasPendingBindings() returns true exactly while the value is
 * nonzero. All three synchronize on this instance.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class SwitchBindingImpl extends SwitchBinding {

    /**
     * Maps the title, description and switch view ids to indexes 1 to 3 at class load.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.titleText, 1);
        viewIdIndexes.put(R.id.descriptionText, 2);
        viewIdIndexes.put(R.id.switchCompat, 3);
    }

    public long dirtyFlags;

    public SwitchBindingImpl(DataBindingComponent component, View view,
                             TextView title, SwitchCompat switchOn,
                             TextView description) {
        super(component, view, title, switchOn, description);
    }

    /**
     * Assigns 1 while holding the lock, then calls requestRebind() after releasing it, so requestRebind() runs without
     * this monitor held.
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
        // Always false. With no observed fields there is no change to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
