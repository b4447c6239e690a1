package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import w5.e_2;
import w5.m_2;

/**
 * Base binding with a title and a body text view. Both are fixed by the subclass constructor.
 */
public abstract class TwoTextBinding extends m_2 {

    public static final int sentinelId = 0;

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;


    public TwoTextBinding(@Nullable e_2 bindingComponent, @NonNull View root_
        , @NonNull TextView titleView, @NonNull TextView bodyView) {
        super(bindingComponent, root_, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }
}
