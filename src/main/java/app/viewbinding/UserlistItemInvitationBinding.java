/*
 * Holds the invitation row's root FrameLayout and its email and status text views. The constructor
 * takes them ready-made and stores them; nothing is looked up here.
 */
package app.viewbinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/main_userlist_item_invitation; the adapter finds the views and builds it.
 */
public final class UserlistItemInvitationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView statusText;

    public UserlistItemInvitationBinding(@NonNull FrameLayout rootView, @NonNull TextView emailText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.emailText = emailText;
        this.statusText = statusText;
    }

    /**
     * Returns the FrameLayout itself, so callers get the concrete layout type rather than a plain
     * View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
