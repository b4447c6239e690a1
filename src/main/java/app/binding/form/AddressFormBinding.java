/*
 * Declares the address sub-form: an edit text and a TextInputLayout for each of prefecture, city,
 * street, zip and building, a nullable string per value, and an abstract setter per value.
 * AddressFormBindingImpl, AddressFormZipFirstBindingImpl and AddressFormZipFirstBindingImpl2
 * extend it and differ only in the slot numbers of their text input ids.
 */
package app.binding.form;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextInputLayout zipLayout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final EditText prefectureEdit;
    @NonNull
    public final EditText cityEdit;
    @NonNull
    public final TextInputLayout streetLayout;
    @NonNull
    public final EditText buildingEdit;
    @NonNull
    public final EditText zipEdit;
    @NonNull
    public final EditText streetEdit;
    @NonNull
    public final TextInputLayout prefectureLayout;
    @NonNull
    public final TextInputLayout buildingLayout;
    /**
     * These five strings start null and hold the last value passed to the matching setter; an
     * implementation's executeBindings copies them into the edit texts.
     */
    @Nullable
    public String prefecture;
    @Nullable
    public String city;
    @Nullable
    public String street;
    @Nullable
    public String zip;
    @Nullable
    public String building;

    /**
     * Parameters come in pairs of edit text then layout, ordered by field name. The
     * implementations forward them in the same order, so swapping two arguments of the same type
     * would compile without notice.
     */
    public AddressFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, EditText buildingEdit, TextInputLayout buildingLayout, EditText cityEdit, TextInputLayout cityLayout, EditText prefectureEdit, TextInputLayout prefectureLayout, EditText streetEdit, TextInputLayout streetLayout, EditText zipEdit, TextInputLayout zipLayout) {
        // 0 matches the implementations' onFieldChange, which ignores every local field change.
        super(bindingComponent, root_, 0);
        this.zipLayout = zipLayout;
        this.cityLayout = cityLayout;
        this.prefectureEdit = prefectureEdit;
        this.cityEdit = cityEdit;
        this.streetLayout = streetLayout;
        this.buildingEdit = buildingEdit;
        this.zipEdit = zipEdit;
        this.streetEdit = streetEdit;
        this.prefectureLayout = prefectureLayout;
        this.buildingLayout = buildingLayout;
    }

    /**
     * Each implementation stores the value, ORs that field's bit, calls notifyPropertyChanged and
     * requests a rebind.
     */
    public abstract void setPrefecture(@Nullable String prefecture);

    public abstract void setCity(@Nullable String city);

    public abstract void setStreet(@Nullable String street);

    public abstract void setZip(@Nullable String zip);

    public abstract void setBuilding(@Nullable String building);
}
