/*
 * Replays one ReportRow call for a single report item: the item, action, modifier and flags
 * captured by the constructor go back unchanged on every invoke, in the order ReportRow takes
 * them.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import feature.mitetra.reportlist.ReportListState;


import androidx.compose.runtime.Composer;

public final class NodeActionLambda implements Function2 {
    public final Function0 $action;
    public final int $$changed;
    public final ReportListState.ContentShown.ListItem.ReportItem $node;
    public final Modifier $modifier;

    public NodeActionLambda(ReportListState.ContentShown.ListItem.ReportItem reportItem, Function0 function0, Modifier modifier, int i) {
        this.$node = reportItem;
        this.$action = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the update, so stored flags 4 become 5 while 5 stays 5; the
        // unboxed Integer never reaches ReportRow.
        MiteTraListScreenKt.ReportRow(this.$node, this.$action, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
