/*
 * Binding for a contact row with a checkbox that holds no variables and writes nothing to its
 * views; it only tracks in dirtyFlags whether a rebind is pending.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class ContactItemCheckBinding extends ContactItemBinding {
    /**
     * Maps the row's view ids to the indexes 1 to 5, filled once in the static block.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray views = new SparseIntArray();
        viewIds = views;

        views.put(R.id.userIcon, 1);
        views.put(R.id.userNameText, 2);
        views.put(R.id.departmentNameText, 3);
        views.put(R.id.checkbox, 4);
        views.put(R.id.divider, 5);
    }

    public ContactItemCheckBinding(DataBindingComponent component, View root, CheckBox checkBox, TextView title, ImageView icon, TextView department) {
        super(component, root, checkBox, title, icon, department);
    }

    @Override
    public final void executeBindings() {
        // Binding only clears the flags, as there is no variable data to push into the views.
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
            // Flags are set before requestRebind so hasPendingBindings reports true until
            // executeBindings resets them to 0.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id and value and stores nothing.
        return true;
    }
}
