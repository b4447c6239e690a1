/*
 * Binds the manual input screen's layout. The inflate methods build the view tree and hand it to
 * bind, which looks up the toolbar, progress bar, scroll view and the included card input block by
 * id. The included block gets its own ManualInputTelvaViaInputBinding, so its inner views are
 * reached through telvaViaInput. A missing view fails at bind time rather than later on first use.
 */
package app.persondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welrerio.R;

/**
 * View binding of layout/activity_manual_input.
 */
public final class ActivityManualInputBinding implements ViewBinding {
    /**
     * This field is private and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ManualInputTelvaViaInputBinding telvaViaInput;

    private ActivityManualInputBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull ScrollView scroll, @NonNull ManualInputTelvaViaInputBinding telvaViaInput) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.scroll = scroll;
        this.telvaViaInput = telvaViaInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the root to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityManualInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and added below if asked. Inflating with
        // attach true would return the parent instead of the layout's own root, and bind would
        // then search the wrong view.
        View root = inflater.inflate(R.layout.activity_manual_input, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualInputBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error after the block names exactly the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. A normal end of
        // the block happens only by the return, once all four views are found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.telvaViaInput;
            View telvaViaInputView = ViewBindings.findChildViewById(rootView, id);
            if (telvaViaInputView == null) {
                break missingId;
            }
            // The included layout's root view is passed to its own binding, which resolves the
            // block's inner views.
            ManualInputTelvaViaInputBinding telvaViaInput = ManualInputTelvaViaInputBinding.bind(telvaViaInputView);
            // The cast requires activity_manual_input's root to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ActivityManualInputBinding((LinearLayout) rootView, toolbar, progressBar, scroll, telvaViaInput);
        }
        // getResourceName yields the full "package:id/name" form, so the message identifies the
        // missing view unambiguously.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
