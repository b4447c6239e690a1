package app.companysearch2;

import app.ui.compose.b2_2;
import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import ed0.r_2;
import search.ui.ScreenState;
import v1.j_2;

/**
 * Replays SearchResults with the captured modifier, results state, slots and b2_2 value, in
 * constructor order. The same instance can run again with a new composer.
 */
public final class ConfigSlotLambda implements p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final ScreenState.Results config;
    public final a_2 leading;
    public final l_2 slotOne;
    public final l_2 slotTwo;
    public final r_2 slotThree;
    public final l_2 slotFour;
    public final l_2 slotFive;
    public final b2_2 shape;
    public final int flags;

    public ConfigSlotLambda(androidx.compose.ui.f_2 modifier, ScreenState.Results config, a_2 leading, l_2 slotOne, l_2 slotTwo, r_2 slotThree, l_2 slotFour, l_2 slotFive, b2_2 shape, int i) {
        this.modifier = modifier;
        this.config = config;
        this.leading = leading;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.shape = shape;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // The lowest bit of flags is set again on every call, so a stored 8 is passed on as 9.
        SearchResultsSectionKt.SearchResults(this.modifier, this.config, this.leading, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.shape, composer, c_2.A(this.flags | 1));
        return pc0.b0_2.a;
    }
}
