/*
 * Stores a modifier, a float and a d2.a_2 value, and when y runs forwards them with the j_2 value
 * it receives first to DalnoLorItemsKt.card.
 */
package contact.detail.compose;

import androidx.compose.ui.Modifier;
import c4.c_2;
import d2.a_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

public final class SpacingComposable implements p_2 {
    public final Modifier modifier;
    public final float spacing;
    public final a_2 shape;
    public final int changedFlags;

    public SpacingComposable(Modifier modifier, float spacing, a_2 shape, int changedFlags) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object obj, Object arg) {
        j_2 composer = (j_2) obj;
        // The low bit is forced on, so a stored 2 reaches c_2.A as 3.
        int changed = c_2.A(changedFlags | 1);
        a_2 shape = this.shape;
        // The float stored as spacing fills card's second slot; the second argument of y is not
        // used.
        DalnoLorItemsKt.card(modifier, spacing, shape, composer, changed);
        return b0_2.a;
    }
}
