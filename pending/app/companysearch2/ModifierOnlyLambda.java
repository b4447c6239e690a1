/*
 * Wraps a single Modifier and redraws SearchModifierLayout with it each time it is invoked with a
 * Composer. The Integer argument is unboxed and ignored. The stored flags, with bit 0 set, go
 * through updateChangedFlags.
 */
package app.companysearch2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ModifierOnlyLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ModifierOnlyLambda(androidx.compose.ui.Modifier modifier, int i) {
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags come only from the field, so each run passes the same value no matter what was
        // passed in.
        SearchLayoutKt.SearchModifierLayout(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
