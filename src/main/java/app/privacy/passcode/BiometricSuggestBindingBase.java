/*
 * Abstract data binding base for the biometric suggestion view that keeps its action button and
 * button layout, while BiometricSuggestBindingImpl supplies the binding behavior.
 */
package app.privacy.passcode;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BiometricSuggestBindingBase extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final FrameLayout buttonLayout;

    public BiometricSuggestBindingBase(DataBindingComponent _bindingComponent, View _root, FrameLayout buttonLayout, AppCompatButton actionButton) {
        // Zero observable fields are registered, so onFieldChange has nothing to track.
        super(_bindingComponent, _root, 0);
        this.buttonLayout = buttonLayout;
        this.actionButton = actionButton;
    }
}
