/*
 * Gives the schedule picker screen typed access to its views. inflate builds the layout and passes
 * the root to bind. bind looks up each required child by id, in a fixed order, and builds the
 * binding from what it finds. The loading overlay is a nested layout, so bind wraps that view by
 * calling ContactDetailSelectScheduleLoadingBinding.bind. If a view is missing, binding stops with
 * a NullPointerException that names the first id it could not find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

/**
 * View binding of layout/contact_detail_activity_select_schedule.
 */
public final class ContactDetailActivitySelectScheduleBinding implements ViewBinding {
    /**
     * The view bind was handed, returned by getRoot. Callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView yearAndMonth;

    @NonNull
    public final TextView textSunday;

    @NonNull
    public final TextView textMonday;

    @NonNull
    public final TextView textTuesday;

    @NonNull
    public final TextView textWednesday;

    @NonNull
    public final TextView textThursday;

    @NonNull
    public final TextView textFriday;

    @NonNull
    public final TextView textSaturday;

    @NonNull
    public final RecyclerView weeksRecyclerView;

    @NonNull
    public final EpoxyRecyclerView scheduleEventsRecyclerView;

    @NonNull
    public final TextView txtNoScheduleEvent;

    /**
     * A nested binding rather than a plain view, so the progress bar is reached as
     * loadingLayout.progressBar.
     */
    @NonNull
    public final ContactDetailSelectScheduleLoadingBinding loadingLayout;

    @NonNull
    public final Button cancel;

    /**
     * Private, so instances come only from bind, and every field is a view found under the same
     * root.
     */
    private ContactDetailActivitySelectScheduleBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView yearAndMonth, @NonNull TextView textSunday, @NonNull TextView textMonday, @NonNull TextView textTuesday, @NonNull TextView textWednesday, @NonNull TextView textThursday, @NonNull TextView textFriday, @NonNull TextView textSaturday, @NonNull RecyclerView weeksRecyclerView, @NonNull EpoxyRecyclerView scheduleEventsRecyclerView, @NonNull TextView txtNoScheduleEvent, @NonNull ContactDetailSelectScheduleLoadingBinding loadingLayout, @NonNull Button cancel) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.yearAndMonth = yearAndMonth;
        this.textSunday = textSunday;
        this.textMonday = textMonday;
        this.textTuesday = textTuesday;
        this.textWednesday = textWednesday;
        this.textThursday = textThursday;
        this.textFriday = textFriday;
        this.textSaturday = textSaturday;
        this.weeksRecyclerView = weeksRecyclerView;
        this.scheduleEventsRecyclerView = scheduleEventsRecyclerView;
        this.txtNoScheduleEvent = txtNoScheduleEvent;
        this.loadingLayout = loadingLayout;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout parameters on the root's XML are not resolved. The view that
     * later holds the root has to supply them.
     */
    @NonNull
    public static ContactDetailActivitySelectScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDetailActivitySelectScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's XML layout parameters be
        // resolved for that parent. It also makes inflate return the layout root, not the parent,
        // so bind always receives the root.
        View root = inflater.inflate(R.layout.contact_detail_activity_select_schedule, parent, false);
        if (attachToParent) {
            // A call with attachToParent true and a null parent throws a NullPointerException
            // here, so callers that attach must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDetailActivitySelectScheduleBinding bind(@NonNull View rootView) {
        // Holds the id tried last. After a break, it names the missing view in the error message.
        int id;
        // The labeled block lets each failed lookup jump to the shared error code below with one
        // break. The return inside runs only when every lookup has succeeded.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the root's descendants, not the root itself. A null
            // result means no view with that id sits under the root.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.yearAndMonth;
            TextView yearAndMonth = ViewBindings.findChildViewById(rootView, id);
            if (yearAndMonth == null) {
                break missingId;
            }
            id = R.id.textSunday;
            TextView textSunday = ViewBindings.findChildViewById(rootView, id);
            if (textSunday == null) {
                break missingId;
            }
            id = R.id.textMonday;
            TextView textMonday = ViewBindings.findChildViewById(rootView, id);
            if (textMonday == null) {
                break missingId;
            }
            id = R.id.textTuesday;
            TextView textTuesday = ViewBindings.findChildViewById(rootView, id);
            if (textTuesday == null) {
                break missingId;
            }
            id = R.id.textWednesday;
            TextView textWednesday = ViewBindings.findChildViewById(rootView, id);
            if (textWednesday == null) {
                break missingId;
            }
            id = R.id.textThursday;
            TextView textThursday = ViewBindings.findChildViewById(rootView, id);
            if (textThursday == null) {
                break missingId;
            }
            id = R.id.textFriday;
            TextView textFriday = ViewBindings.findChildViewById(rootView, id);
            if (textFriday == null) {
                break missingId;
            }
            id = R.id.textSaturday;
            TextView textSaturday = ViewBindings.findChildViewById(rootView, id);
            if (textSaturday == null) {
                break missingId;
            }
            id = R.id.weeksRecyclerView;
            RecyclerView weeksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (weeksRecyclerView == null) {
                break missingId;
            }
            id = R.id.scheduleEventsRecyclerView;
            EpoxyRecyclerView scheduleEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleEventsRecyclerView == null) {
                break missingId;
            }
            id = R.id.txtNoScheduleEvent;
            TextView txtNoScheduleEvent = ViewBindings.findChildViewById(rootView, id);
            if (txtNoScheduleEvent == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            // If the overlay lacks its progress bar, the nested bind throws its own
            // NullPointerException, naming progressBar's id, before cancel is looked up.
            ContactDetailSelectScheduleLoadingBinding loadingLayout = ContactDetailSelectScheduleLoadingBinding.bind(loadingLayoutView);
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws a
            // ClassCastException.
            return new ContactDetailActivitySelectScheduleBinding((LinearLayout) rootView, toolbar, yearAndMonth, textSunday, textMonday, textTuesday, textWednesday, textThursday, textFriday, textSaturday, weeksRecyclerView, scheduleEventsRecyclerView, txtNoScheduleEvent, loadingLayout, cancel);
        }
        // getResourceName gives the id in package:type/name form. For example, a layout without
        // txtNoScheduleEvent gives a message ending in id/txtNoScheduleEvent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
