/*
 * Replays one ContactFormComponentsKt.contactMessage call. The constructor records a modifier, a
 * loader, the message actions and six callbacks. y casts its first argument to j_2, derives the
 * flag word and forwards all of them in constructor order. Unlike the form wrapper, it carries a
 * single flag word and no defaults word.
 */
package contact.detail.compose;

import actions.MessageActions;
import androidx.compose.ui.Modifier;
import c4.c_2;
import app.model2.CompanyName;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

public final class ContactMessageComposable implements p_2 {
    public final Modifier modifier;
    public final CompanyName imageLoader;
    public final MessageActions messageActions;
    public final a_2 onReply;
    public final a_2 onEdit;
    public final l_2 onSelect;
    public final a_2 onDelete;
    public final a_2 onCopy;
    public final a_2 onMore;
    public final int changedFlags;

    public ContactMessageComposable(Modifier modifier, CompanyName companyName, MessageActions messageActions,
            a_2 onReply, a_2 onEdit, l_2 onSelect,
            a_2 onDelete, a_2 onCopy, a_2 onMore, int changedFlags) {
        this.modifier = modifier;
        this.imageLoader = companyName;
        this.messageActions = messageActions;
        this.onReply = onReply;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onMore = onMore;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object obj, Object arg) {
        j_2 composer = (j_2) obj;
        // The low bit is set before c_2.A gets the word, e.g. 8 becomes 9.
        int changed = c_2.A(changedFlags | 1);
        a_2 onCopy = this.onCopy;
        a_2 onMore = this.onMore;
        // The callbacks go in the order reply, edit, select, delete, copy, more, the same order
        // the constructor takes them in.
        ContactFormComponentsKt.contactMessage(modifier, imageLoader, messageActions, onReply, onEdit, onSelect, onDelete, onCopy, onMore, composer, changed);
        return b0_2.a;
    }
}
