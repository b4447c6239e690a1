/*
 * Writes first_name into firstEdit and last_name into lastEdit. The setters store a string, mark a
 * bit and notify with ids 46 or 71. executeBindings reads and clears the flags as one locked step,
 * then applies each string whose bit or bit 4 is set. setVariable maps the same two ids back to
 * the setters.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds two name strings to two EditTexts. Dirty bits: 1 is set by setFirstName, 2 by setLastName,
 * and 4 by invalidateAll() to force a full rebind.
 */
public final class NameFormBinding2 extends NameFormBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        // Pairs lastNameTextInput with slot 3 and firstNameTextInput with slot 4.
        sparseintarray.put(R.id.lastNameTextInput, 3);
        sparseintarray.put(R.id.firstNameTextInput, 4);
        viewIdMap = sparseintarray;
    }

    public NameFormBinding2(final DataBindingComponent dataBindingComponent, final View view, final EditText editText, final TextInputLayout textInputLayout, final EditText editText2, final TextInputLayout textInputLayout2) {
        super(dataBindingComponent, view, editText, textInputLayout, editText2, textInputLayout2);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing together under the lock keeps a concurrent setter's bit from
            // being wiped before it is read.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String firstName = this.first_name;
        final String lastName = this.last_name;
        // Mask 6 is bit 2 or bit 4, and mask 5 is bit 1 or bit 4. For example, flags 5 update
        // firstEdit only, and flags 4 update both.
        final long n = dirtyFlags & 0x6L;
        if ((0x5L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, firstName);
        }
        if (n != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastEdit, lastName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so it forces a full rewrite of the two inputs.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (46 == n) {
            this.setFirstName((String) o);
        } else {
            // Ids other than 46 and 71 return false, leaving the fields and flags unchanged.
            if (71 != n) {
                b = false;
                return b;
            }
            this.setLastName((String) o);
        }
        return b;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false: no field is observed.
        return false;
    }

    @Override
    public void setFirstName(final String s) {
        // The field is written before the bit is set, so executeBindings() never sees the bit without the new
        // value.
        this.first_name = s;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(46);
        this.requestRebind();
    }

    @Override
    public void setLastName(final String lastName) {
        // Stored before bit 2 is set, so a pass that sees the bit reads this value.
        this.last_name = lastName;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(71);
        this.requestRebind();
    }
}
