/*
 * Captures a DataSourceInfo and a back callback so the Compose runtime can redraw the source info
 * dialog with a composer on recomposition.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import functions.ZeroArgFunction;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.util4.ComposeUtils;

public final class ScreenWrapperBlock implements Function2 {
    public final DataSourceInfo content;
    public final ZeroArgFunction onBack;
    public final int flags;

    public ScreenWrapperBlock(DataSourceInfo content, ZeroArgFunction onBack, int flags) {
        this.content = content;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed flags are the stored flags with bit 0 set. For example, 0 gives 1. Both
        // captured values then go to SourceInfoDialog.
        int stamp = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ComposeUtils.SourceInfoDialog(content, onBack, c, stamp);
        return Unit.INSTANCE;
    }
}
