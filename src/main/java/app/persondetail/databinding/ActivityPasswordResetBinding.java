/*
 * Binds the password reset screen's layout, which has a toolbar, three input groups for email, new
 * password and repeated password, and a send button. bind looks up every view from one id array
 * into a matching view array. The constructor then casts each entry by its index, so the order of
 * the id array is the contract between the two methods. If any view is missing, bind throws before
 * a binding is created.
 */
package app.persondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

/**
 * View binding of layout/activity_password_reset.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
    /**
     * This field is private and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout emailTextContainer;
    @NonNull
    public final TextInputLayout emailTextInput;
    @NonNull
    public final TextInputEditText emailEdit;
    @NonNull
    public final LinearLayout newPasswordTextContainer;
    @NonNull
    public final TextInputLayout newPasswordTextInput;
    @NonNull
    public final TextInputEditText newPasswordEdit;
    @NonNull
    public final LinearLayout rePasswordTextContainer;
    @NonNull
    public final TextInputLayout rePasswordTextInput;
    @NonNull
    public final TextInputEditText rePasswordEdit;
    @NonNull
    public final Button sendButton;

    /**
     * The views array is indexed in the same order as the ids in bind: 0 is the toolbar, 1 to 3
     * are the email container, input and edit, 4 to 6 the new password, 7 to 9 the repeated
     * password, and 10 the send button. Reordering one side without the other puts a view in the
     * wrong field or throws ClassCastException.
     */
    private ActivityPasswordResetBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.emailTextContainer = (LinearLayout) views[1];
        this.emailTextInput = (TextInputLayout) views[2];
        this.emailEdit = (TextInputEditText) views[3];
        this.newPasswordTextContainer = (LinearLayout) views[4];
        this.newPasswordTextInput = (TextInputLayout) views[5];
        this.newPasswordEdit = (TextInputEditText) views[6];
        this.rePasswordTextContainer = (LinearLayout) views[7];
        this.rePasswordTextInput = (TextInputLayout) views[8];
        this.rePasswordEdit = (TextInputEditText) views[9];
        this.sendButton = (Button) views[10];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach false and attached manually below, so that
        // bind receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
        // There are eleven ids, in the exact index order the constructor casts. Adding a view
        // means adding its id here and its cast there at the same position.
        int[] ids = {R.id.toolbar, R.id.password_reset_email_container, R.id.password_reset_email_input,
                R.id.password_reset_email_edit, R.id.password_reset_new_password_container,
                R.id.password_reset_new_password_input, R.id.password_reset_new_password_edit,
                R.id.password_reset_re_password_container, R.id.password_reset_re_password_input,
                R.id.password_reset_re_password_edit, R.id.password_reset_send_button};
        View[] views = new View[ids.length];
        // The loop stops at the first missing view. For example, if the email edit at index 3 is
        // absent, the exception names password_reset_email_edit, and the later ids are never
        // checked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Every entry is now non-null. The cast requires the layout's root to be a LinearLayout.
        return new ActivityPasswordResetBinding((LinearLayout) rootView, views);
    }
}
