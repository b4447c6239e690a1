/*
 * Binding for the owner-selection row of advanced search. It declares no variables, so its binding
 * work reduces to one dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Each of these touches the flag
 * under the instance lock.
 */
package app.cache;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class ItemAdvancedSearchSelectOwnerBinding extends AbstractSelectableBinding {
    /**
     * Maps layout view ids to the indexes 1 to 5 within the binding's views.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIndexMap = sparseArray;
        sparseArray.put(R.id.userIcon, 1);
        viewIndexMap.put(R.id.userNameText, 2);
        viewIndexMap.put(R.id.departmentNameText, 3);
        viewIndexMap.put(R.id.checkIcon, 4);
        viewIndexMap.put(R.id.divider, 5);
    }

    public ItemAdvancedSearchSelectOwnerBinding(DataBindingComponent bindingComponent, View root, RadioButton radioButton, TextView nameText, ImageView checkIcon, TextView departmentNameText) {
        super(bindingComponent, root, radioButton, nameText, checkIcon, departmentNameText);
    }

    /** Inflates the owner row; the advancedsearch mapper builds the binding from its tag. */
    public static ItemAdvancedSearchSelectOwnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_advanced_search_select_owner, parent, attachToParent);
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag, because there are no binding expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
}
