/*
 * Abstract base for the calendar screen binding. It holds final references to two
 * EpoxyRecyclerViews, seven weekday labels, an empty-state container and text, a progress bar and
 * a toolbar. Subclasses supply the dirty-flag logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class CalendarBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set to 0 in the static initializer and not read anywhere in this class.
     */
    public static final int NONE;
    public final EpoxyRecyclerView eventsRecyclerView;
    public final TextView emptyTextView;
    public final TextView fridayTextView;
    public final TextView mondayTextView;
    public final ProgressBar progressBar;
    public final TextView sundayTextView;
    public final TextView thursdayTextView;
    public final TextView tuesdayTextView;
    public final TextView wednesdayTextView;
    public final TextView saturdayTextView;
    public final EpoxyRecyclerView recyclerView;
    public final ConstraintLayout scheduleEmptyContainer;
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public CalendarBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, TextView textView, TextView textView2, ProgressBar progressBar2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, Toolbar toolbar2, TextView textView6, TextView textView7, TextView textView8) {
        // Arguments arrive in a different order from the field declarations. The first list goes
        // to recyclerView and the second to eventsRecyclerView, and the weekday labels are mixed
        // in with other views, so callers must follow the parameter order, not the field order.
        super(dataBindingComponent, view, 0);
        this.recyclerView = epoxyRecyclerView;
        this.eventsRecyclerView = epoxyRecyclerView2;
        this.sundayTextView = textView;
        this.mondayTextView = textView2;
        this.progressBar = progressBar2;
        this.emptyTextView = textView3;
        this.scheduleEmptyContainer = constraintLayout;
        this.tuesdayTextView = textView4;
        this.wednesdayTextView = textView5;
        this.toolbar = toolbar2;
        this.thursdayTextView = textView6;
        this.fridayTextView = textView7;
        this.saturdayTextView = textView8;
    }
}
