/*
 * Replays ChartContainer with its captured modifier whenever Compose reruns the scope that created
 * this object, using the Composer passed to invoke.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ModifierOnlyLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ModifierOnlyLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // Bit 0 is set to force recomposition of the container; changedArgument plays no part in
        // the call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PerformanceChartKt.ChartContainer(this.modifier, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
