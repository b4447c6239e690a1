/*
 * Holds typed references to the two text input fields of the department and title layout and to
 * its LinearLayout root. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up each field by id and builds the holder. ManualInputTelvaViaInputBinding also
 * calls bind directly on an included copy of this layout.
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
 * View binding of layout/manual_input_department_and_title.
 */
public final class ManualInputDepartmentAndTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout department;

    @NonNull
    public final TextInputLayout title;

    private ManualInputDepartmentAndTitleBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout department, @NonNull TextInputLayout title) {
        this.rootView = rootView;
        this.department = department;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualInputDepartmentAndTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInputDepartmentAndTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent still supplies layout
        // params. Attaching is done by hand below, and attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.manual_input_department_and_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualInputDepartmentAndTitleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break the exception names the first
        // view not found. department is checked before title.
        missingId: {
            id = R.id.department;
            TextInputLayout department = ViewBindings.findChildViewById(rootView, id);
            if (department == null) {
                break missingId;
            }
            id = R.id.title;
            TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ManualInputDepartmentAndTitleBinding((LinearLayout) rootView, department, title);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
