/*
 * Inflates the SNS URL edit layout with no parent and looks up its toolbar, five URL inputs, save
 * button and loading view by id once in the private constructor. Callers get instances only
 * through inflate, and getRoot hands back that same inflated root.
 */
package app.persondetail.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welrerio.R;
import com.welrerio.viewcomponent.loadingview.LoadingView;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * View binding of layout/activity_sns_url_edit: the five SNS URL fields of a person, their save
 * button and the loading cover.
 */
public final class SnsUrlEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText eightUrlInput;
    @NonNull
    public final EditText chatworkUrlInput;
    @NonNull
    public final EditText facebookUrlInput;
    @NonNull
    public final EditText twitterUrlInput;
    @NonNull
    public final EditText linkedinUrlInput;
    @NonNull
    public final MessageView saveButton;
    @NonNull
    public final LoadingView loadingView;

    /**
     * Only inflate calls this, so every instance wraps a freshly inflated root.
     */
    private SnsUrlEditBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.eightUrlInput = rootView.findViewById(R.id.eightUrlInput);
        this.chatworkUrlInput = rootView.findViewById(R.id.chatworkUrlInput);
        this.facebookUrlInput = rootView.findViewById(R.id.facebookUrlInput);
        this.twitterUrlInput = rootView.findViewById(R.id.twitterUrlInput);
        this.linkedinUrlInput = rootView.findViewById(R.id.linkedinUrlInput);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.loadingView = rootView.findViewById(R.id.loadingView);
    }

    @NonNull
    public static SnsUrlEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException. With a null parent, the root's layout parameters from the layout
        // file are not applied.
        return new SnsUrlEditBinding((LinearLayout) inflater.inflate(R.layout.activity_sns_url_edit, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that was inflated, typed as LinearLayout.
        return rootView;
    }
}
