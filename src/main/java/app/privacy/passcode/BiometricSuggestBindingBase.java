package app.privacy.passcode;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import w5.e_2;
import w5.m_2;

public abstract class BiometricSuggestBindingBase extends m_2 {

    public final AppCompatButton actionButton;

    public final FrameLayout buttonLayout;

    public BiometricSuggestBindingBase(e_2 _bindingComponent, View _root, FrameLayout buttonLayout, AppCompatButton actionButton) {
        // Zero matches the implementation's V(), which accepts no field changes.
        super(_bindingComponent, _root, 0);
        this.buttonLayout = buttonLayout;
        this.actionButton = actionButton;
    }
}
