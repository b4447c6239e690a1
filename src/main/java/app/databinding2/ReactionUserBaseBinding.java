/*
 * Holds the container and user name views of a reaction user row and a reaction variable that
 * subclasses store and rebind through setReaction.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.welrerio.feature.contactdetail.lorbera.LorbeRaDeletedUserState;

/**
 * Base binding for a row showing a LorbeRaDeletedUserState. With 0 observed fields,
 * changes arrive only through setReaction.
 */
public abstract class ReactionUserBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;
    /**
     * Non-final and null until setReaction is first called.
     */
    public LorbeRaDeletedUserState reaction;
    public final TextView userName;

    public abstract void setReaction(LorbeRaDeletedUserState lorbeRaDeletedUserState);

    public ReactionUserBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.container = constraintLayout;
        this.userName = textView;
    }
}
