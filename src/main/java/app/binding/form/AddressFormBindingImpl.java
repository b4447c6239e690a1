/*
 * Pushes the five address strings into their edit texts with TextViewBindingAdapter.setText and
 * tracks which of them changed in mDirtyFlags. A setter stores the value, ORs its bit, calls
 * notifyPropertyChanged with the id that setVariable maps to it, and requests a rebind.
 * executeBindings then snapshots and clears the flags and writes only the edit texts whose own bit
 * or the invalidateAll bit 0x20 is set. The text inputs are numbered prefecture 6, city 7, street
 * 8, building 9 and zip 10.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

public final class AddressFormBindingImpl extends AddressFormBinding  {

    /**
     * Shared by all instances and filled once in the static block; the zip-first variants use the
     * same five ids with zip moved to slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prefectureTextInput, 6);
        sViewsWithIds.put(R.id.cityTextInput, 7);
        sViewsWithIds.put(R.id.streetTextInput, 8);
        sViewsWithIds.put(R.id.buildingTextInput, 9);
        sViewsWithIds.put(R.id.zipTextInput, 10);
    }

    public AddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText buildingEdit, TextInputLayout buildingLayout, EditText cityEdit, TextInputLayout cityLayout, EditText prefectureEdit, TextInputLayout prefectureLayout, EditText streetEdit, TextInputLayout streetLayout, EditText zipEdit, TextInputLayout zipLayout) {
        super(bindingComponent, root, buildingEdit, buildingLayout, cityEdit, cityLayout, prefectureEdit, prefectureLayout, streetEdit, streetLayout, zipEdit, zipLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, one bit above the five field bits, so it marks everything at once
                // without setting any field bit; every mask in executeBindings includes it.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are checked, because it holds no included bindings to ask.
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
        // Null is forwarded to the setter, while a non-String value fails at the cast with
        // ClassCastException; an unknown id returns false and changes nothing.
        if (24 == variableId) {
            setCity((String) variable);
        }
        else if (14 == variableId) {
            setBuilding((String) variable);
        }
        else if (95 == variableId) {
            setPrefecture((String) variable);
        }
        else if (127 == variableId) {
            setZip((String) variable);
        }
        else if (117 == variableId) {
            setStreet((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPrefecture(@Nullable String prefecture) {
        this.prefecture = prefecture;
        synchronized(this) {
            // Bits are ORed, so calling setPrefecture and setZip before one executeBindings gives
            // 0x4 | 0x8 = 0xC, and only those two edit texts are rewritten.
            mDirtyFlags |= 0x4L;
        }
        // 95 is the same id that setVariable routes to setPrefecture; each other setter pairs its
        // id the same way.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public final void setCity(@Nullable String city) {
        this.city = city;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setStreet(@Nullable String street) {
        this.street = street;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public final void setZip(@Nullable String zip) {
        this.zip = zip;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public final void setBuilding(@Nullable String building) {
        this.building = building;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setter that races with this method keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String city = this.city;
        java.lang.String building = this.building;
        java.lang.String prefecture = this.prefecture;
        java.lang.String zip = this.zip;
        java.lang.String street = this.street;

        // 0x22 is building's bit 0x2 plus 0x20 from invalidateAll. A null value is passed to TextViewBindingAdapter.setText as is.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingEdit, building);
        }
        // The city mask is 0x1 | 0x20, so a fresh setCity (flags 0x1) or invalidateAll (flags
        // 0x20) writes cityEdit, while flags of 0x2 alone skip it.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, city);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefectureEdit, prefecture);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEdit, street);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipEdit, zip);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): building
        flag 2 (0x4L): prefecture
        flag 3 (0x8L): zip
        flag 4 (0x10L): street
    flag mapping end*/
}
