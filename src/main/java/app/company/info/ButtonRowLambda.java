package app.company.info;

import androidx.compose.ui.f_2;

import ed0.l_2;
import ed0.p_2;
import v1.j_2;
import app.companyinfo.state.LineChartState;

/**
 * Calls PerformanceCard again with the captured state, modifier and content. changedArgument is
 * ignored.
 */
public final class ButtonRowLambda implements p_2 {
    public final LineChartState.LineChartShown state;
    public final f_2 modifier;
    public final l_2 content;
    public final int changed;

    public ButtonRowLambda(LineChartState.LineChartShown state, f_2 modifier, l_2 content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags.
        int changedFlags = c4.c_2.A(this.changed | 1);
        PerformanceChartKt.PerformanceCard(this.state, this.modifier, this.content, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
