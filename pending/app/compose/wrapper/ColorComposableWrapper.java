/*
 * Captures the arguments of one ColorSwipeBackground call (two shapes, two colors and a float) and
 * replays it whenever invoke is called with a Composer. Whoever holds this Function2 can therefore
 * redraw the same background.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import color.ComposeColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shape.ShapeSpec;

public final class ColorComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final ShapeSpec firstShape;
    public final ShapeSpec secondShape;
    public final ComposeColor firstColor;
    public final ComposeColor secondColor;
    public final float fraction;
    public final int changedFlags;

    public ColorComposableWrapper(Modifier modifier, ShapeSpec firstShape, ShapeSpec secondShape, ComposeColor firstColor, ComposeColor secondColor, float fraction, int changedFlags) {
        this.modifier = modifier;
        this.firstShape = firstShape;
        this.secondShape = secondShape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.fraction = fraction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A null changed argument fails at the getClass call before this line; otherwise it is
        // ignored. The flags are derived only from the stored changedFlags with bit 0 set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FinanceInfoAnalysisReportFragmentBinding.ColorSwipeBackground(modifier, firstShape, secondShape, firstColor, secondColor, fraction, composer, flags);
        return Unit.INSTANCE;
    }
}
