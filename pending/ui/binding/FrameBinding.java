package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import w5.e_2;
import w5.m_2;

/**
 * Wraps a single FrameLayout container, fixed at construction.
 */
public abstract class FrameBinding extends m_2 {

    public final FrameLayout container;

    public FrameBinding(e_2 component, View view, FrameLayout container) {
        super(component, view, 0);

        this.container = container;
    }
}
