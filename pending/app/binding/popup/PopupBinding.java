package app.binding.popup;

import android.view.View;
import android.widget.Button;

import w5.m_2;

/**
 * Binding for a popup. Only closeButton is exposed as a field.
 */
public abstract class PopupBinding extends m_2 {
    public static final int DEFAULT_INDEX = 0;
    public final Button closeButton;

    public PopupBinding(w5.e_2 dataBindingComponent, View view, Button button) {
        super(dataBindingComponent, view, 0);
        this.closeButton = button;
    }
}
