package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;
import w5.DataBindingComponent;

/**
 * Binding with no variables: m0 accepts every id, V ignores field changes, and bit 1 from E is the
 * only dirty state.
 */
public final class UserItemBinding extends UserItemBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    // Marks the whole layout dirty and schedules a rebind
    @Override
    public final void E() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldFlag, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object value) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public UserItemBinding(DataBindingComponent dataBindingComponent, View root,
            CheckBox checkbox, TextView userNameText, ImageView userIcon, TextView departmentNameText) {
        super(dataBindingComponent, root, checkbox, userNameText, userIcon, departmentNameText);
    }

    static {
        // Each view id gets a distinct index from 1 to 5, and divider is among them.
        viewIndexes.put(R.id.userIcon, 1);
        viewIndexes.put(R.id.userNameText, 2);
        viewIndexes.put(R.id.departmentNameText, 3);
        viewIndexes.put(R.id.checkbox, 4);
        viewIndexes.put(R.id.divider, 5);
    }
}
