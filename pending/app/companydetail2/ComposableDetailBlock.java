/*
 * Holds the arguments for one ContactPlaceholder composable call and replays them when the Compose
 * runtime invokes it with a composer, so the placeholder can be recomposed from the four captured
 * values.
 */
package app.companydetail2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import graphics.ColorLayout;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDetailBlock implements Function2 {
    public final ColorLayout layout;
    public final Modifier modifier;
    public final int width;
    public final int flags;

    public ComposableDetailBlock(ColorLayout layout, Modifier modifier, int width, int flags) {
        this.layout = layout;
        this.modifier = modifier;
        this.width = width;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed flags are the width field with bit 0 set. For example, width 6 gives 7. The
        // flags field goes in the last argument.
        int stamp = RecomposeScopeImplKt.updateChangedFlags(width | 1);
        ContactViewsKt.ContactPlaceholder(layout, modifier, c, stamp, flags);
        return Unit.INSTANCE;
    }
}
