/*
 * This abstract base holds one text view plus the click listener and the two texts. CardBinding
 * stores these in setVariable() and applies them to its card and text views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextClickBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public String mSecondaryText;
    @Nullable
    public String mPrimaryText;


    /**
     * The text view is stored as given, with 0 observable fields declared.
     */
    public TextClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull TextView textView) {
        super(bindingComponent, root_, 0);
        this.textView = textView;
    }
}
