/*
 * Binding with one mapped view id and no variables, built on ErrorBindingBase, with its
 * constructor passing every argument through unchanged. Its only state is dirtyFlags, which
 * invalidateAll sets to 1 before requesting a rebind and executeBindings resets to 0.
 * onFieldChange reports no change for every id.
 */
package app.messagelist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ErrorBindingBase;

import com.welrerio.R;

public final class DividerBinding extends ErrorBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Unlike the other bindings here, the component is typed Object and the local field count
     * comes from the caller rather than being fixed.
     */
    public DividerBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // divider is the only id in the table, at slot 1.
        sparseIntArray.put(R.id.divider, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
