package app.company.info;

import androidx.compose.ui.f_2;

import ed0.p_2;
import v1.j_2;

/**
 * Calls ChartContainer again with only the captured modifier. changedArgument is ignored.
 */
public final class ModifierOnlyLambda implements p_2 {
    public final f_2 modifier;
    public final int changed;

    public ModifierOnlyLambda(f_2 modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags.
        int changedFlags = c4.c_2.A(this.changed | 1);
        PerformanceChartKt.ChartContainer(this.modifier, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
