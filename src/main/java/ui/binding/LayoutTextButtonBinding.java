/*
 * Abstract binding base for a ConstraintLayout holding a message text and a retry button. It
 * registers no observed local fields with ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTextButtonBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView messageView;
    public final Button retryButton;

    public LayoutTextButtonBinding(DataBindingComponent component, View view, ConstraintLayout root,
                                   TextView message, Button retry) {
        super(component, view, 0);

        // rootLayout is stored apart from the view given to the superclass, which becomes the
        // binding root.
        rootLayout = root;

        messageView = message;
        retryButton = retry;
    }
}
