/*
 * Captures a modifier, two sizes and flags so the Compose runtime can re-run FrameContent later
 * with the same values.
 */
package app.companydetail2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FrameContentBlock implements Function2 {
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final int flags;

    public FrameContentBlock(Modifier modifier, int width, int height, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed value passed on is the flags field with bit 0 set. For example, flags 4
        // gives 5. The caller's changed argument does not feed into it.
        int stamp = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int w = width;
        int h = height;
        FrameContentKt.FrameContent(modifier, w, h, c, stamp);
        return Unit.INSTANCE;
    }
}
