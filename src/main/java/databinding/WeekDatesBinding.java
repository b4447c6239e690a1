/*
 * Binds the calendar week row: seven day views looked up by id under the root, each wrapped with
 * DayBinding.bind. bind goes from Sunday to Saturday inside a labeled block. Finding all seven
 * returns the binding from inside the block. The first id it cannot find breaks out to a single
 * throw that names that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welrerio.R;

/**
 * View binding of layout/contact_detail_item_calendar_week_dates.
 */
public final class WeekDatesBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DayBinding sunday;

    @NonNull
    public final DayBinding monday;

    @NonNull
    public final DayBinding tuesday;

    @NonNull
    public final DayBinding wednesday;

    @NonNull
    public final DayBinding thursday;

    @NonNull
    public final DayBinding friday;

    @NonNull
    public final DayBinding saturday;

    /**
     * Private, so bind is the only way a binding is built.
     */
    private WeekDatesBinding(@NonNull LinearLayout rootView, @NonNull DayBinding sunday, @NonNull DayBinding monday, @NonNull DayBinding tuesday, @NonNull DayBinding wednesday, @NonNull DayBinding thursday, @NonNull DayBinding friday, @NonNull DayBinding saturday) {
        this.rootView = rootView;
        this.sunday = sunday;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeekDatesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds afterwards; attachToParent true therefore needs a non-null
        // parent, or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.contact_detail_item_calendar_week_dates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekDatesBinding bind(@NonNull View rootView) {
        // Always holds the id just looked up, so after a break it names the missing view.
        int id;
        // Every missing day breaks to this label, so the error is built in one place below the
        // block.
        missingId: {
            id = R.id.sunday;
            View sundayView = ViewBindings.findChildViewById(rootView, id);
            if (sundayView == null) {
                break missingId;
            }
            // Each day is bound as soon as it is found, so earlier days have already gone through
            // DayBinding.bind when a later day is missing.
            DayBinding sunday = DayBinding.bind(sundayView);
            id = R.id.monday;
            View mondayView = ViewBindings.findChildViewById(rootView, id);
            if (mondayView == null) {
                break missingId;
            }
            DayBinding monday = DayBinding.bind(mondayView);
            id = R.id.tuesday;
            View tuesdayView = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayView == null) {
                break missingId;
            }
            DayBinding tuesday = DayBinding.bind(tuesdayView);
            id = R.id.wednesday;
            View wednesdayView = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayView == null) {
                break missingId;
            }
            DayBinding wednesday = DayBinding.bind(wednesdayView);
            id = R.id.thursday;
            View thursdayView = ViewBindings.findChildViewById(rootView, id);
            if (thursdayView == null) {
                break missingId;
            }
            DayBinding thursday = DayBinding.bind(thursdayView);
            id = R.id.friday;
            View fridayView = ViewBindings.findChildViewById(rootView, id);
            if (fridayView == null) {
                break missingId;
            }
            DayBinding friday = DayBinding.bind(fridayView);
            id = R.id.saturday;
            View saturdayView = ViewBindings.findChildViewById(rootView, id);
            if (saturdayView == null) {
                break missingId;
            }
            DayBinding saturday = DayBinding.bind(saturdayView);
            // The root is cast only here, after all seven lookups; a root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new WeekDatesBinding((LinearLayout) rootView, sunday, monday, tuesday, wednesday, thursday, friday, saturday);
        }
        // Reached only through a break; the resource name has the package:id/name form, such as
        // the tuesday entry when that view is absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
