package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import w5.e_2;
import w5.m_2;

/**
 * Base for a checkable row with a clickable root. mChecked starts false, and the text and listener
 * start null.
 */
public abstract class CheckableBinding extends m_2 {

    // views
    @NonNull
    public final ConstraintLayout root;
    // variables
    public boolean mChecked;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public String mText;


    public CheckableBinding(@Nullable e_2 bindingComponent, @NonNull View root_
        , @NonNull ConstraintLayout root) {
        super(bindingComponent, root_, 0);
        this.root = root;
    }
}
