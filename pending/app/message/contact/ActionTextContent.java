package app.message.contact;

import androidx.compose.ui.Modifier;

/**
 * Captures a modifier, an action, a text and changed flags, and on each y call draws
 * ContactMessageComposables.ContactImageCard with them. The composer argument is cast to v1.j_2,
 * and the flags go through c4.c_2.A with their lowest bit set.
 */
public final class ActionTextContent implements ed0.p_2 {
    public final int changedFlags;
    public final ed0.a_2 action;
    public final Modifier modifier;
    public final String text;

    public ActionTextContent(int i, Modifier modifier, ed0.a_2 zeroArgFunction, String str) {
        this.text = str;
        this.action = zeroArgFunction;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ContactMessageComposables.ContactImageCard(c4.c_2.A(this.changedFlags | 1), this.modifier, this.action, this.text, (v1.j_2) composer);
        return pc0.b0_2.a;
    }
}
