package app.companysearch2;

import c4.c_2;
import ed0.p_2;
import v1.j_2;

/**
 * Replays SearchModifierLayout with the captured modifier. Each call sets the lowest flag bit, so
 * 0 becomes 1.
 */
public final class ModifierOnlyLambda implements p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public ModifierOnlyLambda(androidx.compose.ui.f_2 modifier, int i) {
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        SearchLayoutKt.SearchModifierLayout(this.modifier, composer, c_2.A(this.flags | 1));
        return pc0.b0_2.a;
    }
}
