package companydetail.executives;

import androidx.compose.ui.f_2;

import app.graphics.color.r_2;

import ed0.p_2;

import c4.c_2;

import pc0.b0_2;

import v1.j_2;

/**
 * Keeps the modifier, content and flags for a LoadingSkeleton call that y repeats.
 */
public final class ModifierBinder implements p_2 {

    public final f_2 modifier;
    public final r_2 content;
    public final int flags;

    public ModifierBinder(f_2 modifier, r_2 content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object y(Object composer0, Object flags0) {
        // The composer must be a j_2, and the second argument a non-null Integer whose value is
        // unused.
        j_2 composer = (j_2) composer0;
        ((Integer) flags0).getClass();
        int updateChangedFlags = c_2.A(this.flags | 1);
        CompanyExecutivesKt.LoadingSkeleton(this.modifier, this.content, composer, updateChangedFlags);
        return b0_2.a;
    }
}
