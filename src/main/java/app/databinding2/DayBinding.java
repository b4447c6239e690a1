/*
 * This abstract base holds a text view and a divider for a day cell. SelectedDateBinding extends
 * it and binds no variable to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final View divider;


    /**
     * Both views are stored as passed, and 0 is given as the observable field count.
     */
    public DayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull TextView textView, @NonNull View divider) {
        super(bindingComponent, root_, 0);
        this.textView = textView;
        this.divider = divider;
    }
}
