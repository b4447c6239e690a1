/*
 * Stores the arguments of one PerformanceCard call so Compose can run it again when its scope is
 * invalidated; invoke takes the Composer and replays PerformanceCard with the same state, modifier
 * and content.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.LineChartState;

public final class ButtonRowLambda implements Function2 {
    public final LineChartState.LineChartShown state;
    public final Modifier modifier;
    public final Function1 content;
    public final int changed;

    public ButtonRowLambda(LineChartState.LineChartShown state, Modifier modifier, Function1 content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // OR-ing in 1 sets the force bit, so the replayed call recomposes instead of being
        // skipped; the second invoke argument is not used.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PerformanceChartKt.PerformanceCard(this.state, this.modifier, this.content, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
