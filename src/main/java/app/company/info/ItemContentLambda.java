package app.company.info;

import androidx.compose.ui.f_2;

import ed0.p_2;
import v1.j_2;
import app.companyinfo.state.LineChartState;

/**
 * Calls AmountUnitChart again with the captured state and modifier. changedArgument is ignored.
 */
public final class ItemContentLambda implements p_2 {
    public final LineChartState.LineChartShown state;
    public final f_2 modifier;
    public final int changed;

    public ItemContentLambda(LineChartState.LineChartShown state, f_2 modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags before passing them on.
        int changedFlags = c4.c_2.A(this.changed | 1);
        PerformanceChartKt.AmountUnitChart(this.state, this.modifier, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
