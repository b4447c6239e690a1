/*
 * Abstract binding for the passcode input screen that pairs a toolbar and PasscodeInputView with
 * the included biometric suggestion and done bindings, and holds a PasscodeEvent that
 * setViewModel, implemented in PasscodeInputBindingImpl, uses to choose which of them is visible.
 */
package app.privacy.passcode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.feature.privacysetting.PasscodeEvent;
import com.welrerio.feature.privacysetting.PasscodeInputView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PasscodeInputBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public PasscodeEvent viewModel;
    public final BiometricSuggestBindingBase biometricSuggestBinding;

    public final BiometricSuggestDoneBindingBase biometricSuggestDoneBinding;

    public final PasscodeInputView passcodeInputView;

    public PasscodeInputBinding(DataBindingComponent _bindingComponent, View _root, BiometricSuggestBindingBase biometricSuggestBinding, PasscodeInputView passcodeInputView, BiometricSuggestDoneBindingBase biometricSuggestDoneBinding, Toolbar toolbar) {
        // Two observable slots are registered, matching the local field IDs 0 and 1 that
        // PasscodeInputBindingImpl.onFieldChange reacts to.
        super(_bindingComponent, _root, 2);
        this.biometricSuggestBinding = biometricSuggestBinding;
        this.passcodeInputView = passcodeInputView;
        this.biometricSuggestDoneBinding = biometricSuggestDoneBinding;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PasscodeEvent passcodeEvent);
}
