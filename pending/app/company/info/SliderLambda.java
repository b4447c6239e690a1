/*
 * Keeps the values of a PeriodChart call, from the slider state through the modifier, and replays
 * them with the Composer given to invoke whenever Compose reruns that scope.
 */
package app.company.info;

import kotlin.jvm.functions.Function2;
import i4.f_2;
import i4.h_2;
import i4.l_2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.PeriodChartData;

public final class SliderLambda implements Function2 {
    public final l_2 sliderState;
    public final PeriodChartData model;
    public final float value;
    /**
     * startIndex and endIndex are both int, and start and end share a type, so swapped constructor
     * arguments compile and reach PeriodChart in the wrong roles.
     */
    public final int startIndex;
    public final int endIndex;
    public final h_2.a_2 start;
    public final h_2.a_2 end;
    public final f_2 modifier;
    public final int changed;

    public SliderLambda(l_2 sliderState, PeriodChartData model, float value, int startIndex, int endIndex, h_2.a_2 start, h_2.a_2 end, f_2 modifier, int changed) {
        this.sliderState = sliderState;
        this.model = model;
        this.value = value;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.start = start;
        this.end = end;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // Forces recomposition of the replayed chart by setting bit 0 before the flags are
        // updated.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PerformanceChartKt.PeriodChart(this.sliderState, this.model, this.value, this.startIndex, this.endIndex, this.start, this.end, this.modifier, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
