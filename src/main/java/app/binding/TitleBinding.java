/*
 * Abstract base binding holding one ConstraintLayout, set once in the constructor, with no
 * observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleBinding
        extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout layout;

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, 0);
        this.layout = constraintLayout;
    }
}
