/*
 * Binding for a list item in advanced search. It has no variables or expressions, so its work is
 * to track a single dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. Each of these reads or writes
 * the flag while holding the instance lock.
 */
package app.cache;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class ItemAdvancedSearchTelvaViaBinding extends AbstractTelvaViaBinding {
    /**
     * Maps each layout view id to an index from 1 to 11 within the binding's views.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * 1 after invalidateAll until the next executeBindings resets it to 0.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIndexMap = sparseArray;
        sparseArray.put(R.id.topSpace, 1);
        viewIndexMap.put(R.id.unprocessedStatusLabelText, 2);
        viewIndexMap.put(R.id.unreadableStatusLabelText, 3);
        viewIndexMap.put(R.id.telvaViaNameText, 4);
        viewIndexMap.put(R.id.resignedLabel, 5);
        viewIndexMap.put(R.id.companyNameText, 6);
        viewIndexMap.put(R.id.departmentTitleText, 7);
        viewIndexMap.put(R.id.telvaViaImage, 8);
        viewIndexMap.put(R.id.ownerContainer, 9);
        viewIndexMap.put(R.id.ownerNameText, 10);
        viewIndexMap.put(R.id.exchangeDateText, 11);
    }

    public ItemAdvancedSearchTelvaViaBinding(DataBindingComponent bindingComponent, View root, ImageView telvaViaImage, TextView nameText, TextView companyNameText, TextView departmentTitleText, TextView statusLabelText, RelativeLayout ownerContainer, TextView ownerNameText, TextView exchangeDateText, TextView resignedLabel, TextView unreadableStatusLabelText) {
        super(bindingComponent, root, telvaViaImage, nameText, companyNameText, departmentTitleText, statusLabelText, ownerContainer, ownerNameText, exchangeDateText, resignedLabel, unreadableStatusLabelText);
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, because no expressions need evaluating.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind request is made after the lock is released.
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
    protected final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
}
