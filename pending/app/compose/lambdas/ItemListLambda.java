package app.compose.lambdas;

import androidx.compose.ui.f_2;

import c4.c_2;

import ed0.l_2;
import ed0.p_2;

import feature.mitetra.reportlist.ReportListState;

import pc0.b0_2;

import v1.j_2;

/**
 * Holds the arguments of one MiteTraListContent call so it can be repeated with the same
 * modifier, items, content and flags.
 */
public final class ItemListLambda implements p_2 {
    public final f_2 $modifier;
    public final l_2 $content;
    public final int $$changed;
    public final ReportListState $items;

    public ItemListLambda(f_2 modifier, ReportListState reportListState, l_2 function1, int i) {
        this.$modifier = modifier;
        this.$items = reportListState;
        this.$content = function1;
        this.$$changed = i;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. It is unboxed and then ignored.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is set only on the passed value, never on the field.
        MiteTraListScreenKt.MiteTraListContent(this.$modifier, this.$items, this.$content, composer, c_2.A(this.$$changed | 1));
        return b0_2.a;
    }
}
