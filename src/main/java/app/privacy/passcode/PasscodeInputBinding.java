package app.privacy.passcode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.feature.privacysetting.PasscodeEvent;
import com.welrerio.feature.privacysetting.PasscodeInputView;

import w5.e_2;
import w5.m_2;

/**
 * Base for the passcode screen's binding with two included layouts. The 2 passed to the superclass
 * matches the two ids, 0 and 1, that V() tracks.
 */
public abstract class PasscodeInputBinding extends m_2 {

    public final Toolbar toolbar;

    /**
     * Not final. setViewModel replaces it and marks the binding dirty.
     */
    public PasscodeEvent viewModel;
    public final BiometricSuggestBindingBase biometricSuggestBinding;

    public final BiometricSuggestDoneBindingBase biometricSuggestDoneBinding;

    public final PasscodeInputView passcodeInputView;

    public PasscodeInputBinding(e_2 _bindingComponent, View _root, BiometricSuggestBindingBase biometricSuggestBinding, PasscodeInputView passcodeInputView, BiometricSuggestDoneBindingBase biometricSuggestDoneBinding, Toolbar toolbar) {
        super(_bindingComponent, _root, 2);
        this.biometricSuggestBinding = biometricSuggestBinding;
        this.passcodeInputView = passcodeInputView;
        this.biometricSuggestDoneBinding = biometricSuggestDoneBinding;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PasscodeEvent passcodeEvent);
}
