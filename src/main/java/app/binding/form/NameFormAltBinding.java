/*
 * Writes first_name into firstEdit and last_name into lastEdit on a name form. Each setter stores
 * its string, marks its bit and requests a rebind. executeBindings reads and clears the flags
 * under the lock and updates only the inputs whose bits are set. setVariable accepts ids 46 and
 * 71, the ids the setters notify with.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

/**
 * The rules match NameFormBinding2: bit 1 comes from setFirstName, bit 2 from setLastName, and bit
 * 4 from invalidateAll().
 */
public final class NameFormAltBinding extends NameFormBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Pairs lastNameTextInput with slot 3 and firstNameTextInput with slot 4. The constructor
        // receives its views directly.
        sparseIntArray.put(R.id.lastNameTextInput, 3);
        sparseIntArray.put(R.id.firstNameTextInput, 4);
        viewIdMap = sparseIntArray;
    }

    public NameFormAltBinding(DataBindingComponent dataBindingComponent, View view, EditText editText, TextInputLayout textInputLayout, EditText editText2, TextInputLayout textInputLayout2) {
        super(dataBindingComponent, view, editText, textInputLayout, editText2, textInputLayout2);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reset under the lock, so a setter racing with this pass marks the following pass.
            this.dirtyFlags = 0;
        }
        String str = this.first_name;
        String str2 = this.last_name;
        // With flags 2, mask 6 gives 2 and mask 5 gives 0, so only lastEdit is rewritten. With
        // flags 4, both are.
        long j2 = j & 6;
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, str);
        }
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastEdit, str2);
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
        // The string is stored before the bit, so the next pass reads the new value.
        this.first_name = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setLastName(String str) {
        this.last_name = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (46 == i) {
            setFirstName((String) obj);
        } else if (71 != i) {
            return false;
        } else {
            setLastName((String) obj);
        }
        return true;
    }
}
