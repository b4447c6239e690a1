/*
 * Binds a calendar day cell: a FrameLayout root holding the day's text and a view behind it for
 * the selected state. inflate creates the cell detached and passes it to bind. bind finds both
 * children by id, keeping the id it is currently looking up, so that a failure reports the missing
 * view by its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welrerio.R;

/**
 * View binding of layout/contact_detail_item_calendar_day.
 */
public final class DayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final View selectedBgView;

    private DayBinding(@NonNull FrameLayout rootView, @NonNull TextView dayText, @NonNull View selectedBgView) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.selectedBgView = selectedBgView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_detail_item_calendar_day, parent, false);
        if (attachToParent) {
            // There is no null check on parent, so calling with attachToParent true and a null
            // parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was missing, while success returns from inside. Only failures reach the code after the
        // block.
        missingId: {
            id = R.id.dayText;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }
            id = R.id.selectedBgView;
            View selectedBgView = ViewBindings.findChildViewById(rootView, id);
            if (selectedBgView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout, and another root type
            // throws a ClassCastException.
            return new DayBinding((FrameLayout) rootView, dayText, selectedBgView);
        }
        // getResourceName gives the full package:type/name form of the missing id. For example, a
        // missing selectedBgView yields a message ending in its name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
