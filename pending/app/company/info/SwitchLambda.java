/*
 * One Function2 class that replays either PerformanceCharts or SkeletonPlaceholder with the
 * captured modifier, chosen by kind, so Compose can rerun whichever call created it.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.feed.ui.SkeletonPlaceholderKt;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    /**
     * Unlike the field order, changed comes first and kind second; both are int, so swapping them
     * compiles and silently changes which composable is replayed.
     */
    public SwitchLambda(int changed, int kind, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // The kind selects which composable this shared lambda class renders.
        switch (this.kind) {
            case 0:
                {
                    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PerformanceChartKt.PerformanceCharts(this.modifier, (Composer) composer, changedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            // Any kind other than 0, for example 1 or -1, lands here and replays the placeholder.
            default:
                {
                    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SkeletonPlaceholderKt.SkeletonPlaceholder(this.modifier, (Composer) composer, changedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
