package app.message.contact;

import androidx.compose.ui.Modifier;
import app.telvavia.ui.TelvaViaItems;
import app.chat.history.MessageThreadCreateMessageSectionViewProperty;

/**
 * Renders one of two composables chosen by kind. Kind 0 shows
 * ContactMessageComposables.MessageContent, with first as a SelectionStateResult and second as an
 * action. Any other kind shows TelvaViaItems.drawTitleSubtitle, with first and second as strings.
 */
public final class DataContent implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Object second;

    public DataContent(int changedFlags, int kind, Modifier modifier, Object obj, Object obj2) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.modifier = modifier;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int kind = this.kind;
        Modifier modifier = this.modifier;
        Object second = this.second;
        Object first = this.first;
        // first and second are stored as Object, so a kind that does not match the stored values
        // fails with ClassCastException here rather than at construction.
        switch (kind) {
            case 0:
                ContactMessageComposables.MessageContent((MessageThreadCreateMessageSectionViewProperty.SelectionState.SelectionStateResult) first, (ed0.a_2) second, modifier, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            default:
                TelvaViaItems.drawTitleSubtitle(c4.c_2.A(this.changedFlags | 1), this.modifier, (String) first, (String) second, (v1.j_2) composer);
                return pc0.b0_2.a;
        }
    }
}
