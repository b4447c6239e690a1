/*
 * Captures the contact list tab inputs (content state, screen listener and theme value) and draws
 * ContactListTabs once y receives a composer. Two flag ints are kept. changedFlags gets bit 0 set
 * and passes through c4.c_2.A, while extraFlags is passed on unchanged. The second argument is
 * only checked for null.
 */
package app.contactlist.attended;

import androidx.compose.ui.Modifier;

import app.attendees.DorveFenViewProperty;

public final class ThemedComposeLambda implements ed0.p_2 {
    public final int changedFlags;
    public final int extraFlags;
    public final Modifier modifier;
    public final DorveFenViewProperty.ContentState model;
    public final DorveFenScreenListener handler;
    public final bg0.l0_2 theme;

    public ThemedComposeLambda(Modifier modifier, DorveFenViewProperty.ContentState contentState, DorveFenScreenListener dorveFenScreenListener, bg0.l0_2 theme, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.model = contentState;
        this.handler = dorveFenScreenListener;
        this.theme = theme;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // ed0.p_2
    public final Object y(Object obj, Object obj2) {
        v1.j_2 composer = (v1.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = c4.c_2.A(this.changedFlags | 1);
        bg0.l0_2 theme = this.theme;
        int extra = this.extraFlags;
        ContactListComponents.ContactListTabs(this.modifier, this.model, this.handler, theme, composer, changed, extra);
        return pc0.b0_2.a;
    }
}
