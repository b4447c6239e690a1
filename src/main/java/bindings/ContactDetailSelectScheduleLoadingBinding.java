/*
 * Wraps the schedule picker's loading overlay, a FrameLayout root holding one progress bar.
 * inflate creates the layout and passes its root to bind, which finds the progress bar by id and
 * builds the binding. The schedule screen's binding also calls bind directly on the overlay view
 * it finds in its own layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welrerio.R;

/**
 * View binding of layout/contact_detail_select_schedule_loading.
 */
public final class ContactDetailSelectScheduleLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Private, so instances come only from bind.
     */
    private ContactDetailSelectScheduleLoadingBinding(@NonNull FrameLayout rootView, @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDetailSelectScheduleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDetailSelectScheduleLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to resolve layout parameters. The root is added afterwards
        // when attachToParent is true, so passing true with a null parent throws.
        View root = inflater.inflate(R.layout.contact_detail_select_schedule_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDetailSelectScheduleLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            // Only the root's descendants are searched. A missing bar falls through to the
            // exception below, which names progressBar's id.
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast requires the overlay's root to be a FrameLayout.
            return new ContactDetailSelectScheduleLoadingBinding((FrameLayout) rootView, progressBar);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
