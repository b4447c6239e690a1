package app.companysearch2;

import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import v1.j_2;

/**
 * Replays SimpleSearchBar with the captured slots in constructor order (a_2, a_2, l_2, a_2, l_2,
 * l_2), then weight and modifier.
 */
public final class FloatSlotLambda implements p_2 {
    public final a_2 first;
    public final a_2 second;
    public final l_2 third;
    public final a_2 fourth;
    public final l_2 fifth;
    public final l_2 sixth;
    public final float weight;
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public FloatSlotLambda(a_2 zeroArgFunction, a_2 zeroArgFunction2, l_2 oneArgFunction, a_2 zeroArgFunction3, l_2 oneArgFunction2, l_2 oneArgFunction3, float weight, androidx.compose.ui.f_2 scrollModifier, int i) {
        this.first = zeroArgFunction;
        this.second = zeroArgFunction2;
        this.third = oneArgFunction;
        this.fourth = zeroArgFunction3;
        this.fifth = oneArgFunction2;
        this.sixth = oneArgFunction3;
        this.weight = weight;
        this.modifier = scrollModifier;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // The lowest flag bit is set on every call, so 6 becomes 7 and 3 stays 3.
        SimpleSearchBarKt.SimpleSearchBar(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.weight, this.modifier, composer, c_2.A(this.flags | 1));
        return pc0.b0_2.a;
    }
}
