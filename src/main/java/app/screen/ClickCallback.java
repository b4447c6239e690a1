/*
 * Wraps one zero-argument click whose handling depends on kind. Kind 0 reads a user id from an
 * owner header and passes it to a Function1, while every other kind forwards the stored View to a
 * View.OnClickListener. Both paths return Unit.
 */
package app.screen;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.contacts.presentation.FollowingTabViewProperty;
import kotlin.Unit;
import app.auth.UserId;

public final class ClickCallback implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object source;

    public ClickCallback(Object callback, int kind, Object source) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs an OwnerHeader source and a Function1 callback, and passes on
            // the header's userId.
            case 0:
                FollowingTabViewProperty.ContentState.ColleagueContactListShown
                        .ContactListEntry.OwnerHeader header = (FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader) source;
                UserId userId = header.getUserId();
                Function1 callback = (Function1) this.callback;
                callback.invoke(userId);
                return Unit.INSTANCE;
            // Any kind besides 0 needs callback to be a View.OnClickListener and source a View;
            // otherwise the casts throw ClassCastException.
            default:
                View.OnClickListener listener = (View.OnClickListener) this.callback;
                View view = (View) source;
                listener.onClick(view);
                return Unit.INSTANCE;
        }
    }
}
