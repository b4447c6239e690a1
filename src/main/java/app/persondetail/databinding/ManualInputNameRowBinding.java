/*
 * Keeps references to the last-name and first-name input fields of the name row layout and to its
 * LinearLayout root. inflate creates the row and passes it to bind, which resolves lastName and
 * then firstName by id. The contact input binding calls bind on its included row.
 */
package app.persondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

/**
 * View binding of layout/manual_input_name_row.
 */
public final class ManualInputNameRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout lastName;

    @NonNull
    public final TextInputLayout firstName;

    private ManualInputNameRowBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout lastName, @NonNull TextInputLayout firstName) {
        this.rootView = rootView;
        this.lastName = lastName;
        this.firstName = firstName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualInputNameRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated with no parent layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInputNameRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manual_input_name_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualInputNameRowBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself. The labeled block is left at the first null with id still set to that
        // view's id; for example, a missing firstName gives a message ending in firstName's
        // resource name.
        missingId: {
            id = R.id.lastName;
            TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.firstName;
            TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            return new ManualInputNameRowBinding((LinearLayout) rootView, lastName, firstName);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
