/*
 * Binding for a department row without a checkbox that only tracks a pending rebind in dirtyFlags;
 * it holds no variables and sets nothing on its views.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class DepartmentItemNoCheckBinding extends DepartmentItemBinding {
    /**
     * Holds view-id-to-index entries 1 to 4 for the user icon, name text, department text and
     * divider.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray views = new SparseIntArray();
        viewIds = views;

        views.put(R.id.userIcon, 1);
        views.put(R.id.userNameText, 2);
        views.put(R.id.departmentNameText, 3);
        views.put(R.id.divider, 4);
    }

    public DepartmentItemNoCheckBinding(View root, ImageView icon, TextView name, TextView department, DataBindingComponent component) {
        super(root, icon, name, department, component);
    }

    @Override
    public final void executeBindings() {
        // Clears the pending state without touching any view.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock, then requests a rebind outside it; after
            // invalidateAll, hasPendingBindings returns true until executeBindings resets the
            // flags to 0.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the binding observes no fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
