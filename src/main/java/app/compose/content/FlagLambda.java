/*
 * A restart lambda that calls ActionRow again with its captured modifier, flags, label, enabled
 * flag and click callback, adding the composer it receives.
 */
package app.compose.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class FlagLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final int changed;

    /**
     * Parameters arrive as modifier, flags, label, enabled, onClick, changed, which is the order
     * ActionRow takes them in invoke.
     */
    public FlagLambda(androidx.compose.ui.Modifier modifier, int flags, String label, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.flags = flags;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is only cast to Integer, which throws if it is anything else; its
        // value is never used.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Only changed gets bit 0 set, so a stored 0 becomes 1. flags (the icon) reaches ActionRow
        // unchanged.
        int i = this.changed | 1;
        ContactFilterSheetKt.ActionRow(modifier, flags, label, enabled, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
