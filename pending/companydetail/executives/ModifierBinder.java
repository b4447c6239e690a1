/*
 * Holds the arguments of a LoadingSkeleton call so Compose can invoke it again with a Composer,
 * returning Unit. Each invocation reuses the same modifier and content.
 */
package companydetail.executives;

import androidx.compose.ui.Modifier;

import app.graphics.color.r_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ModifierBinder implements Function2 {

    public final Modifier modifier;
    public final r_2 content;
    /**
     * Changed flags from the first call; invoke sets their lowest bit before passing them on.
     */
    public final int flags;

    public ModifierBinder(Modifier modifier, r_2 content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer0, Object flags0) {
        // The composer must be a Composer, and the second argument a non-null Integer whose value is
        // unused.
        Composer composer = (Composer) composer0;
        ((Integer) flags0).getClass();
        // For example, stored flags 6 become 7 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CompanyExecutivesKt.LoadingSkeleton(this.modifier, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
