package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import w5.e_2;
import w5.m_2;

/**
 * Holds one AppCompatButton, fixed at construction.
 */
public abstract class ButtonBinding extends m_2 {

    public final AppCompatButton button;

    public ButtonBinding(e_2 component, View view, AppCompatButton button) {
        super(component, view, 0);

        this.button = button;
    }
}
