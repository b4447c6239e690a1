/*
 * Abstract data binding base for the biometric done view, keeping only its action button and
 * registering no observable fields with the superclass.
 */
package app.privacy.passcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BiometricSuggestDoneBindingBase extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public BiometricSuggestDoneBindingBase(DataBindingComponent _bindingComponent, View _root, AppCompatButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }
}
