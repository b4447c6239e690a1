/*
 * Fills the two EditTexts of a job title and department form from two strings. The setters store
 * their text, mark a bit and request a rebind, and executeBindings applies each string when its
 * bit or bit 4 is set. Apart from the id map, which pairs jobTitleTextInput with slot 3 and
 * departmentTextInput with slot 4, its code matches DepartmentJobFormBinding.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

/**
 * setFirstName writes lastText with id 33, and setLastName writes firstText with id 69. Dirty bits
 * are 1, 2, and 4, where 4 is the full rebind from invalidateAll().
 */
public final class JobDepartmentFormBinding extends TextPairFormBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.jobTitleTextInput, 3);
        sparseIntArray.put(R.id.departmentTextInput, 4);
        viewIdMap = sparseIntArray;
    }

    public JobDepartmentFormBinding(DataBindingComponent dataBindingComponent, View view, EditText editText, TextInputLayout textInputLayout, EditText editText2, TextInputLayout textInputLayout2) {
        super(dataBindingComponent, view, editText, textInputLayout, editText2, textInputLayout2);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // The flags are copied and reset as one locked step, so no bit set by a setter can be
            // cleared without being read.
            this.dirtyFlags = 0;
        }
        String str = this.lastText;
        String str2 = this.firstText;
        // With flags 1, mask 6 gives 0 and mask 5 gives 1, so only lastInput is rewritten.
        long j2 = j & 6;
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastInput, str);
        }
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: no field is observed.
        return false;
    }

    @Override
    public void setFirstName(String str) {
        // The string is stored before its bit is set, so a pass that sees bit 1 reads the new
        // text.
        this.lastText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setLastName(String str) {
        this.firstText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Each accepted id routes to the setter that notifies with the same id. Other ids return
        // false with nothing changed.
        if (33 == i) {
            setFirstName((String) obj);
        } else if (69 != i) {
            return false;
        } else {
            setLastName((String) obj);
        }
        return true;
    }
}
