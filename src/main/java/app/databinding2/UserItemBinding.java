/*
 * Binds a user row whose views are a checkbox, a name, an icon and a department name, with a
 * divider also indexed. Nothing is bound from data: executeBindings only clears the dirty bit
 * under the lock. As a result, hasPendingBindings is true only between invalidateAll and the next
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables: setVariable accepts every id, onFieldChange ignores field changes, and bit 1 from invalidateAll is the
 * only dirty state.
 */
public final class UserItemBinding extends UserItemBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    // Marks the whole layout dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldFlag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public UserItemBinding(DataBindingComponent dataBindingComponent, View root,
            CheckBox checkbox, TextView userNameText, ImageView userIcon, TextView departmentNameText) {
        // Forwards the four views to the base, where they become public final fields.
        super(dataBindingComponent, root, checkbox, userNameText, userIcon, departmentNameText);
    }

    static {
        // Indexes 1 to 5; the divider has an index but no field in the base class.
        viewIndexes.put(R.id.userIcon, 1);
        viewIndexes.put(R.id.userNameText, 2);
        viewIndexes.put(R.id.departmentNameText, 3);
        viewIndexes.put(R.id.checkbox, 4);
        viewIndexes.put(R.id.divider, 5);
    }
}
