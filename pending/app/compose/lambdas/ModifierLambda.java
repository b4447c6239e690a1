package app.compose.lambdas;

import androidx.compose.ui.f_2;

import c4.c_2;

import ed0.p_2;

import pc0.b0_2;

import v1.j_2;

/**
 * Repeats a TopDescription call with the same modifier and flags.
 */
public final class ModifierLambda implements p_2 {
    public final f_2 $modifier;
    public final int $$changed;

    public ModifierLambda(f_2 modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the passed value, not on the field.
        MiteTraHeader.TopDescription(this.$modifier, composer, c_2.A(this.$$changed | 1));
        return b0_2.a;
    }
}
