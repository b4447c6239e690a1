/*
 * Base binding that holds a single language radio button.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLanguageRadioBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so callers must cast it to use radio-button methods.
     */
    public final View languageRadioButton;

    public AbstractLanguageRadioBinding(DataBindingComponent dataBindingComponent, View root, View radioButton) {
        super(dataBindingComponent, root, 0);
        this.languageRadioButton = radioButton;
    }
}
