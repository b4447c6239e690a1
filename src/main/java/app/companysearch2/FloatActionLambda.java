package app.companysearch2;

import app.ui.compose.b2_2;
import c4.c_2;
import ed0.l_2;
import ed0.p_2;
import ed0.r_2;
import search.ui.ScreenState;
import v1.j_2;

/**
 * Replays FloatActionLayout with the arguments captured at construction, in constructor order. The
 * field named brush holds the b2_2 given as the third argument.
 */
public final class FloatActionLambda implements p_2 {
    public final ScreenState.Results config;
    public final float width;
    public final b2_2 brush;
    public final l_2 contentOne;
    public final r_2 contentTwo;
    public final l_2 contentThree;
    public final l_2 contentFour;
    public final int flags;

    public FloatActionLambda(ScreenState.Results results, float width, b2_2 scrollState, l_2 oneArgFunction, r_2 fourArgFunction, l_2 oneArgFunction2, l_2 oneArgFunction3, int i) {
        this.config = results;
        this.width = width;
        this.brush = scrollState;
        this.contentOne = oneArgFunction;
        this.contentTwo = fourArgFunction;
        this.contentThree = oneArgFunction2;
        this.contentFour = oneArgFunction3;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // flags | 1 always sets the lowest bit before the value is passed on, so 4 becomes 5 and
        // other bits stay.
        SearchLayoutKt.FloatActionLayout(this.config, this.width, this.brush, this.contentOne, this.contentTwo, this.contentThree, this.contentFour, composer, c_2.A(this.flags | 1));
        return pc0.b0_2.a;
    }
}
