/*
 * Delays drawing the draft sub-header for a given index until y gets a composer. It then passes
 * the index, the flags with bit 0 set and run through c4.c_2.A, and the modifier. The Integer is
 * only unboxed, so a null one throws.
 */
package app.contactlist.attended;

import androidx.compose.ui.Modifier;

public final class IndexedComposeLambda implements ed0.p_2 {
    public final int index;
    public final int flags;
    public final Modifier modifier;

    public IndexedComposeLambda(int index, int flags, Modifier modifier) {
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // ed0.p_2
    public final Object y(Object obj, Object obj2) {
        v1.j_2 composer = (v1.j_2) obj;
        ((Integer) obj2).intValue();
        int changed = c4.c_2.A(this.flags | 1);
        ContactListComponents.DraftSubHeader(this.index, changed, this.modifier, composer);
        return pc0.b0_2.a;
    }
}
