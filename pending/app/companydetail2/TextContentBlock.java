/*
 * Stores the arguments of a companyInfoHeader call: a modifier, text, shape style, optional colors
 * and a click callback. The Compose runtime can then replay the header with a composer when
 * recomposing it.
 */
package app.companydetail2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import option.Option;
import androidx.compose.runtime.RecomposeScopeImplKt;
import shapes.ShapeSpec;

public final class TextContentBlock implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final ShapeSpec style;
    public final Option colors;
    public final Function1 onClick;
    public final int flags;

    public TextContentBlock(Modifier modifier, String text, ShapeSpec style, Option colors, Function1 onClick, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.colors = colors;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed value is the stored flags with bit 0 set. For example, flags 8 gives 9. The
        // caller's changed argument is unboxed but plays no part.
        int stamp = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Modifier m = modifier;
        ShapeSpec style = this.style;
        Option colors = this.colors;
        Function1 onClick = this.onClick;
        CompanyInfoHeaderKt.companyInfoHeader(m, text, style, colors, onClick, c, stamp);
        return Unit.INSTANCE;
    }
}
