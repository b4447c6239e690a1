/*
 * Abstract form binding that holds two EditText and TextInputLayout pairs and the two strings
 * shown in them. Subclasses implement setFirstName and setLastName to store those strings and
 * refresh the inputs.
 */
package app.binding.form;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairFormBinding extends ViewDataBinding {
    public String firstText;
    public final EditText firstInput;
    public final TextInputLayout firstLayout;
    public String lastText;
    public final EditText lastInput;
    public final TextInputLayout lastLayout;

    public TextPairFormBinding(DataBindingComponent dataBindingComponent, View view, EditText editText, TextInputLayout textInputLayout, EditText editText2, TextInputLayout textInputLayout2) {
        // Passes 0 to the superclass. Subclasses return false from onFieldChange, so no field is observed.
        super(dataBindingComponent, view, 0);
        // The first EditText and layout arguments become lastInput and lastLayout. The second pair
        // becomes firstInput and firstLayout.
        this.lastInput = editText;
        this.lastLayout = textInputLayout;
        this.firstInput = editText2;
        this.firstLayout = textInputLayout2;
    }

    public abstract void setFirstName(String str);

    public abstract void setLastName(String str);
}
