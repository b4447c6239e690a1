/*
 * Stores the arguments of an AmountUnitChart call and replays them through invoke when Compose
 * reruns the restart scope, passing on the Composer it receives.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.LineChartState;

public final class ItemContentLambda implements Function2 {
    public final LineChartState.LineChartShown state;
    public final Modifier modifier;
    public final int changed;

    public ItemContentLambda(LineChartState.LineChartShown state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // The stored flags gain the force bit before updateChangedFlags prepares them for the new
        // call, so the chart recomposes rather than being skipped.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PerformanceChartKt.AmountUnitChart(this.state, this.modifier, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
