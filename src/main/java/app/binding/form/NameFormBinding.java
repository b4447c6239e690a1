/*
 * Declares the name sub-form: first and last edit texts with their layouts, two nullable strings,
 * and abstract setters that NameFormBindingImpl implements.
 */
package app.binding.form;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public abstract class NameFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EditText lastEdit;
    @NonNull
    public final EditText firstEdit;
    /**
     * last_name and first_name start null and hold the last values set; NameFormBindingImpl's
     * executeBindings writes them into lastEdit and firstEdit.
     */
    @Nullable
    public String last_name;
    @NonNull
    public final TextInputLayout firstLayout;
    @Nullable
    public String first_name;
    @NonNull
    public final TextInputLayout lastLayout;

    public NameFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, EditText firstEdit, TextInputLayout firstLayout, EditText lastEdit, TextInputLayout lastLayout) {
        // 0 matches the implementation's onFieldChange, which ignores every change.
        super(bindingComponent, root_, 0);
        this.lastEdit = lastEdit;
        this.firstEdit = firstEdit;
        this.firstLayout = firstLayout;
        this.lastLayout = lastLayout;
    }

    public abstract void setLastName(@Nullable String last_name);

    public abstract void setFirstName(@Nullable String first_name);
}
