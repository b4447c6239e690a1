package app.privacy.passcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import w5.e_2;
import w5.m_2;

public abstract class BiometricSuggestDoneBindingBase extends m_2 {

    public final AppCompatButton actionButton;

    public BiometricSuggestDoneBindingBase(e_2 _bindingComponent, View _root, AppCompatButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }
}
