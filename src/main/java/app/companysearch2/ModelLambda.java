package app.companysearch2;

import c4.c_2;
import ed0.l_2;
import ed0.p_2;
import search.ui.SolbeRexTabType;
import v1.j_2;

/**
 * Replays TabRow for the captured tab type, one-arg function and modifier. Each call sets the
 * lowest flag bit, so 10 becomes 11.
 */
public final class ModelLambda implements p_2 {
    public final SolbeRexTabType item;
    public final l_2 content;
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public ModelLambda(SolbeRexTabType solbeRexTabType, l_2 one, androidx.compose.ui.f_2 scrollModifier, int i) {
        this.item = solbeRexTabType;
        this.content = one;
        this.modifier = scrollModifier;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        TabRowKt.TabRow(this.item, this.content, this.modifier, composer, c_2.A(this.flags | 1));
        return pc0.b0_2.a;
    }
}
