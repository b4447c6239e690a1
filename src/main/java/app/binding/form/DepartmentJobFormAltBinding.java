/*
 * Shows two strings in the two EditTexts of a department and job title form. Each setter stores
 * its text and marks a bit. executeBindings takes and clears the flags under the lock, then writes
 * only the inputs whose bits call for it. setVariable routes ids 33 and 69 to the setters.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

/**
 * Same behavior as DepartmentJobFormBinding: bit 1 comes from setFirstName into lastText, bit 2
 * from setLastName into firstText, and bit 4 from invalidateAll().
 */
public final class DepartmentJobFormAltBinding extends TextPairFormBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Pairs departmentTextInput with slot 3 and jobTitleTextInput with slot 4. The constructor
        // receives its views directly.
        sparseIntArray.put(R.id.departmentTextInput, 3);
        sparseIntArray.put(R.id.jobTitleTextInput, 4);
        viewIdMap = sparseIntArray;
    }

    public DepartmentJobFormAltBinding(DataBindingComponent dataBindingComponent, View view, EditText editText, TextInputLayout textInputLayout, EditText editText2, TextInputLayout textInputLayout2) {
        super(dataBindingComponent, view, editText, textInputLayout, editText2, textInputLayout2);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The copy and clear happen under one lock, so a setter called during this pass marks
            // the next pass instead of being cleared.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.lastText;
        String str2 = this.firstText;
        // Mask 6 is bit 2 or bit 4, and mask 5 is bit 1 or bit 4. For example, flags 2 refresh
        // only firstInput, while flags 4 refresh both.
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
        // No field is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void setFirstName(String str) {
        this.lastText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Sends 33, the id setVariable routes here, so setVariable(33, s) has the same effect as
        // setFirstName(s).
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
