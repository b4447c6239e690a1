/*
 * Concrete LayoutTextButtonBinding that binds no variables, so the message and retry views are
 * never written here. Its single dirty flag goes to 1 after invalidateAll() and back to 0 after
 * executeBindings(). hasPendingBindings() returns true only between those calls, and each access
 * holds the instance lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class LayoutTextButtonBindingImpl extends LayoutTextButtonBinding {

    /**
     * Maps the icon, message and retry view ids to indexes 1 to 3. The icon has no field on this
     * binding.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iconImage, 1);
        viewIdIndexes.put(R.id.message, 2);
        viewIdIndexes.put(R.id.retryButton, 3);
    }

    public long dirtyFlags;

    public LayoutTextButtonBindingImpl(DataBindingComponent component, View view, ConstraintLayout root,
                                       TextView message, Button retry) {
        super(component, view, root, message, retry);
    }

    /**
     * Marks the binding dirty with value 1. Any nonzero value makes hasPendingBindings() return true.
     */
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
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock as invalidateAll() means a flag set after this point
        // survives until the next pass.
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
