/*
 * Captures every argument of a contact list item so it can be drawn later, when a composer and an
 * Integer arrive through y. The Integer is only cast and unboxed, which throws if it is null. The
 * stored flags get bit 0 set and pass through c4.c_2.A. ContactListItem then receives them
 * together with the captured values, in constructor order.
 */
package app.contactlist.attended;

import androidx.compose.ui.Modifier;

import contacttype.ContactType2;

public final class ContactCardComposeLambda implements ed0.p_2 {
    public final Modifier modifier;
    public final ContactType2 card;
    public final String title;
    public final String subtitle;
    public final String label;
    public final int flags;
    public final boolean showBadge;
    public final boolean enabled;

    public ContactCardComposeLambda(Modifier modifier, ContactType2 card, String title, String subtitle, boolean showBadge, String label, boolean enabled, int flags) {
        this.modifier = modifier;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.showBadge = showBadge;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // ed0.p_2
    public final Object y(Object obj, Object obj2) {
        v1.j_2 composer = (v1.j_2) obj;
        ((Integer) obj2).intValue();
        int changed = c4.c_2.A(this.flags | 1);
        ContactListItemKt.ContactListItem(this.modifier, this.card, this.title, this.subtitle, this.showBadge, this.label, this.enabled, composer, changed);
        return pc0.b0_2.a;
    }
}
