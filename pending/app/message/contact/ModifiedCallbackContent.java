package app.message.contact;

import androidx.compose.ui.Modifier;
import app.chat.history.MessageState;

/**
 * Renders BulkEmailReviewRequestCard.BulkEmailReviewRequest each time y is called. It passes a
 * captured modifier, a MailTaggingTaskRequestSystemMessage2 state and two zero-argument callbacks,
 * with the changed flags passed with the lowest bit set.
 */
public final class ModifiedCallbackContent implements ed0.p_2 {
    public final int changedFlags;
    public final ed0.a_2 onClick;
    public final ed0.a_2 onDismiss;
    public final Modifier modifier;
    public final MessageState.MailTaggingTaskRequestSystemMessage2 state;

    /**
     * callback becomes onClick and callback2 becomes onDismiss, and y keeps that order in the
     * call, so swapping the two arguments swaps the handlers.
     */
    public ModifiedCallbackContent(Modifier modifier, MessageState.MailTaggingTaskRequestSystemMessage2 state, ed0.a_2 callback, ed0.a_2 callback2, int i) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = callback;
        this.onDismiss = callback2;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        BulkEmailReviewRequestCard.BulkEmailReviewRequest(this.modifier, this.state, this.onClick, this.onDismiss, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
