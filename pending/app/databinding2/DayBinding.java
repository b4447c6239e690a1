package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import w5.e_2;
import w5.m_2;

/**
 * Base binding holding a text view and a divider view, both fixed at construction.
 */
public abstract class DayBinding extends m_2 {

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final View divider;


    public DayBinding(@Nullable e_2 bindingComponent, @NonNull View root_
        , @NonNull TextView textView, @NonNull View divider) {
        super(bindingComponent, root_, 0);
        this.textView = textView;
        this.divider = divider;
    }
}
