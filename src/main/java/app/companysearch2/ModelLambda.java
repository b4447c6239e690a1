/*
 * Captures a tab type, a one-argument callback and a Modifier, and calls TabRow with them when
 * Compose invokes this function with a Composer. The Integer argument is unboxed and dropped. The
 * stored flags, with bit 0 set, go through updateChangedFlags.
 */
package app.companysearch2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import search.ui.SolbeRexTabType;
import androidx.compose.runtime.Composer;

public final class ModelLambda implements Function2 {
    public final SolbeRexTabType item;
    public final Function1 content;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * The Modifier parameter scrollModifier is stored as modifier. Nothing is checked, so null
     * references are passed on to TabRow as they are.
     */
    public ModelLambda(SolbeRexTabType solbeRexTabType, Function1 one, androidx.compose.ui.Modifier scrollModifier, int i) {
        this.item = solbeRexTabType;
        this.content = one;
        this.modifier = scrollModifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The order is item, content, modifier, the same order as the constructor's parameters.
        TabRowKt.TabRow(this.item, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
