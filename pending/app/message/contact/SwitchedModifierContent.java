package app.message.contact;

import androidx.compose.ui.Modifier;
import app.company.info.PerformanceChartKt;

/**
 * Picks one of two modifier-only composables by kind when y runs. Kind 0 draws
 * IconPlaceholderKt.IconPlaceholder and every other kind draws PerformanceChartKt.ChartAxis, each
 * with the composer cast to v1.j_2 and changedFlags with the lowest bit set.
 */
public final class SwitchedModifierContent implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;

    /**
     * kind is not checked here; any value other than 0 selects ChartAxis.
     */
    public SwitchedModifierContent(int changedFlags, int kind, Modifier modifier) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int kind = this.kind;
        Modifier modifier = this.modifier;
        switch (kind) {
            case 0:
                IconPlaceholderKt.IconPlaceholder(modifier, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            default:
                PerformanceChartKt.ChartAxis(modifier, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
        }
    }
}
