/*
 * Keeps firstEdit and lastEdit in step with first_name and last_name through a bitmask. The
 * setters store the value and OR bit 0x1 or 0x2, and invalidateAll sets 0x4. executeBindings
 * snapshots and clears the flags under the lock, then writes each edit text whose own bit or 0x4
 * is set.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

public final class NameFormBindingImpl extends NameFormBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The first and last name text inputs take slots 3 and 4.
        sViewsWithIds.put(R.id.firstNameTextInput, 3);
        sViewsWithIds.put(R.id.lastNameTextInput, 4);
    }

    public NameFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText firstEdit, TextInputLayout firstLayout, EditText lastEdit, TextInputLayout lastLayout) {
        super(bindingComponent, root, firstEdit, firstLayout, lastEdit, lastLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 4 is the bit just above first_name's 0x1 and last_name's 0x2, and both masks in
                // executeBindings include it.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are the generated ids of the layout variables.
        boolean variableSet = true;
        // 46 and 71 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a non-String value throws at the cast.
        if (46 == variableId) {
            setFirstName((String) variable);
        }
        else if (71 == variableId) {
            setLastName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFirstName(@Nullable String first_name) {
        this.first_name = first_name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setLastName(@Nullable String last_name) {
        this.last_name = last_name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a setter running during the writes keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String first_name = this.first_name;
        java.lang.String last_name = this.last_name;

        // 0x5 = 0x1 | 0x4: after setFirstName alone (flags 0x1) only firstEdit is written, while
        // after invalidateAll (flags 0x4) both edit texts are.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, first_name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastEdit, last_name);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): first_name
        flag 1 (0x2L): last_name
    flag mapping end*/
}
