/*
 * A restart lambda that re-runs OptionRow with the captured modifier, click callback, label and
 * enabled flag, plus the given composer.
 */
package app.compose.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class StringFlagLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    /**
     * changed comes first here and label and enabled come last, so callers must not follow the
     * field order.
     */
    public StringFlagLambda(int changed, androidx.compose.ui.Modifier modifier, Function0 onClick, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is always set on the captured flags before updateChangedFlags; for example, 2
        // becomes 3.
        int i = this.changed | 1;
        ContactFilterSheetKt.OptionRow(modifier, onClick, label, enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
