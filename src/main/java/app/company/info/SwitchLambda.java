package app.company.info;

import androidx.compose.ui.f_2;

import ed0.p_2;
import v1.j_2;
import app.feed.ui.SkeletonPlaceholderKt;

public final class SwitchLambda implements p_2 {
    public final int kind;
    public final f_2 modifier;
    public final int changed;

    /**
     * Takes changed before kind, unlike the field order. Swapping these two ints compiles but
     * selects the wrong composable.
     */
    public SwitchLambda(int changed, int kind, f_2 modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // The kind selects which composable this shared lambda class renders.
        switch (this.kind) {
            case 0:
                {
                    int changedFlags = c4.c_2.A(this.changed | 1);
                    PerformanceChartKt.PerformanceCharts(this.modifier, (j_2) composer, changedFlags);
                    return pc0.b0_2.a;
                }
            // Any kind other than 0, including negative values, renders the skeleton placeholder.
            default:
                {
                    int changedFlags = c4.c_2.A(this.changed | 1);
                    SkeletonPlaceholderKt.SkeletonPlaceholder(this.modifier, (j_2) composer, changedFlags);
                    return pc0.b0_2.a;
                }
        }
    }
}
