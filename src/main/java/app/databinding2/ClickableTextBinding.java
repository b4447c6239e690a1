/*
 * This abstract base is for a clickable row with a separator and two texts. It holds the views
 * plus the listener, texts and flag that ListenerTextBinding stores in setVariable() and applies
 * in executeBindings().
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    // variables
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public String mSecondaryText;
    @Nullable
    public String mPrimaryText;
    /**
     * In ListenerTextBinding this flag sets whether the separator is visible.
     */
    public boolean mFlag;


    /**
     * The four views are stored as given, and 0 observable fields are declared to ViewDataBinding.
     */
    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull View separator, @NonNull ConstraintLayout rootLayout, @NonNull TextView valueText, @NonNull TextView labelText) {
        super(bindingComponent, root_, 0);
        this.separator = separator;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}
