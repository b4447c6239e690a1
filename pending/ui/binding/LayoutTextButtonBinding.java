package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import w5.e_2;
import w5.m_2;

/**
 * Root layout with a message view and a retry button. The iconImage id in the impl's index table
 * has no field here.
 */
public abstract class LayoutTextButtonBinding extends m_2 {

    public final ConstraintLayout rootLayout;

    public final TextView messageView;
    public final Button retryButton;

    public LayoutTextButtonBinding(e_2 component, View view, ConstraintLayout root,
                                   TextView message, Button retry) {
        super(component, view, 0);

        rootLayout = root;

        messageView = message;
        retryButton = retry;
    }
}
