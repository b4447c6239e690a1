/*
 * Turns a click into a user-click report for the author of one message. The listener and the
 * message view property are fixed at construction; each click wraps the author's id in a new
 * UserId and passes it with the author's name to onUserClick.
 */
package app.contact.reply;

import android.view.View;

import app.contact.view.ContactMessageViewProperty;
import com.welrerio.domain.entity.ContactMessageUser;
import com.welrerio.domain.entity.UserId;

public final class ContactUserClickListener implements View.OnClickListener {
    public final ContactActionListener listener;
    public final ContactMessageViewProperty item;

    public ContactUserClickListener(ContactActionListener contactActionListener, ContactMessageViewProperty contactMessageViewProperty) {
        this.listener = contactActionListener;
        this.item = contactMessageViewProperty;
    }

    @Override
    public final void onClick(View view) {
        ContactMessageViewProperty item = this.item;
        // Precondition: getAuthor must return an author, since its result is dereferenced without
        // a check.
        ContactMessageUser user = item.getAuthor();
        // A new UserId is built on every click from the raw id.
        UserId userId = new UserId(user.getUserId());
        String name = user.getName();
        listener.onUserClick(userId, name);
    }
}
