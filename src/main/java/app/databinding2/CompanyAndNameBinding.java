/*
 * Binding for a layout with a company name text and a name text. It has no variables and observes
 * no fields, so its only state is a single dirty bit that invalidateAll sets and executeBindings
 * clears without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;
import databinding.CompanyAndNameBindingBase;

public final class CompanyAndNameBinding extends CompanyAndNameBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled even though nothing is stored.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot indexes for view lookup only. No value is ever bound to these views.
        sparseIntArray.put(R.id.companyNameText, 1);
        sparseIntArray.put(R.id.nameText, 2);
    }

    public CompanyAndNameBinding(Object bindingComponent, View view, int localFieldCount) {
        // Forwards localFieldCount unchanged, so the caller decides how many observed fields the
        // base reserves.
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it signals pending work to hasPendingBindings until the
            // next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
