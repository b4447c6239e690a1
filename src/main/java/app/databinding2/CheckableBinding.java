/*
 * This abstract base holds the root ConstraintLayout and the text, checked state and click
 * listener. CheckBoxBinding's setVariable() stores these values and its executeBindings() reads
 * them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    // variables
    public boolean mChecked;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public String mText;


    /**
     * root_ is the inflated root view, and root is the ConstraintLayout stored in the field. 0
     * observable fields are declared.
     */
    public CheckableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull ConstraintLayout root) {
        super(bindingComponent, root_, 0);
        this.root = root;
    }
}
