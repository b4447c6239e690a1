/*
 * Binding for a list item with nothing to bind: it extends ObraRelViewHolder, which keeps the
 * companyText view, and adds only a dirty-flag word and a static id table. invalidateAll sets the
 * flag to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings is true
 * only between those two calls. onFieldChange returns false for every input.
 */
package app.messagelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class CompanyItemBindingImpl extends ObraRelViewHolder {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    public CompanyItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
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
        // Three ids map to slots 1 through 3; no id is assigned to slot 0 in this table.
        sparseIntArray.put(R.id.companyText, 1);
        sparseIntArray.put(R.id.removeButton, 2);
        sparseIntArray.put(R.id.dividerNormal, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
