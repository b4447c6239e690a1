/*
 * Binds the two-factor authentication layout: its toolbar, the code field and its layout, the
 * submit button, and the open-mail and cancel texts. inflate hands the inflated root to bind. bind
 * looks the six views up in a fixed order and builds the binding from them, failing on the first
 * one that is absent. valueListener has no initial value and stays null until a caller assigns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

/**
 * View binding of layout/activity_two_factor_authentication.
 */
public final class ApexBalloonBinding implements ViewBinding {

    /** Receives the value the form confirms; set by the screen that shows it. */
    public ValueListener valueListener;

    /**
     * A single-method callback; the wildcard lets it accept a holder of any value type.
     */
    public interface ValueListener {
        void onValue(app.navigation2.ValueHolder<?> value);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputLayout codeInputLayout;

    @NonNull
    public final TextInputEditText codeEditText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView openMailButton;

    @NonNull
    public final TextView cancelButton;

    private ApexBalloonBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText codeEditText,
            @NonNull Button submitButton, @NonNull TextView openMailButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.codeInputLayout = codeInputLayout;
        this.codeEditText = codeEditText;
        this.submitButton = submitButton;
        this.openMailButton = openMailButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApexBalloonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApexBalloonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the call returns the layout root itself; attaching is then
        // done by hand when asked.
        View root = inflater.inflate(R.layout.activity_two_factor_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApexBalloonBinding bind(@NonNull View rootView) {
        // Order matters: the constructor call below reads views by position, so views[0] must be
        // the toolbar and views[5] the cancel text. A new view needs its id added here and a
        // matching index below.
        int[] ids = {R.id.toolbar, R.id.two_factor_authentication_code_input_layout,
                R.id.two_factor_authentication_code_edit_text, R.id.two_factor_authentication_submit_button,
                R.id.two_factor_authentication_open_mail_button, R.id.two_factor_authentication_cancel_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first null ends the loop, and that id's resource name goes into the message;
            // views after it are never looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast relies on the layout declaring that id with that widget type; a mismatch
        // throws ClassCastException here.
        return new ApexBalloonBinding((LinearLayout) rootView, (Toolbar) views[0], (TextInputLayout) views[1],
                (TextInputEditText) views[2], (Button) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
