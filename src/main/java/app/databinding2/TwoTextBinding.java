/*
 * This abstract base holds a title view and a body view. ShareOptionsBinding extends it without
 * binding any variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int sentinelId = 0;

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;


    /**
     * Both views are stored as passed, with 0 observable fields declared.
     */
    public TwoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull TextView titleView, @NonNull TextView bodyView) {
        super(bindingComponent, root_, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }
}
