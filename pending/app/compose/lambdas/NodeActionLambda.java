package app.compose.lambdas;

import androidx.compose.ui.f_2;

import c4.c_2;

import ed0.a_2;
import ed0.p_2;

import feature.mitetra.reportlist.ReportListState;

import pc0.b0_2;

import v1.j_2;

/**
 * Holds the arguments of one ReportRow call, so the same report item, action, modifier and flags
 * can be passed again.
 */
public final class NodeActionLambda implements p_2 {
    public final a_2 $action;
    public final int $$changed;
    public final ReportListState.ContentShown.ListItem.ReportItem $node;
    public final f_2 $modifier;

    public NodeActionLambda(ReportListState.ContentShown.ListItem.ReportItem reportItem, a_2 function0, f_2 modifier, int i) {
        this.$node = reportItem;
        this.$action = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. It is unboxed and then ignored.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the passed copy of the flags.
        MiteTraListScreenKt.ReportRow(this.$node, this.$action, this.$modifier, composer, c_2.A(this.$$changed | 1));
        return b0_2.a;
    }
}
