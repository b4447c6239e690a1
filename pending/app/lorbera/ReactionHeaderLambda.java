/*
 * Same shape as the row callable but for a title: y casts its first argument to j_2, null-checks
 * the second through getClass, and calls SectionTitle with the adjusted flags, the stored
 * modifier, the title and j_2.
 */
package app.lorbera;

import androidx.compose.ui.f_2;

import ed0.p_2;

import pc0.b0_2;

import v1.j_2;

public final class ReactionHeaderLambda implements p_2 {
    public final f_2 modifier;
    public final String title;
    public final int changed;

    /**
     * Parameter order differs from field order: changed comes first here.
     */
    public ReactionHeaderLambda(int changed, f_2 modifier, String title) {
        this.modifier = modifier;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        TelleVanComposablesKt.SectionTitle(c4.c_2.A(this.changed | 1), this.modifier, this.title, composer);
        return b0_2.a;
    }
}
