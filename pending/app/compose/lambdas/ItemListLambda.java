/*
 * invoke rebuilds the call from the four captured fields, in the order MiteTraListContent takes
 * them, and adds only the Composer it receives.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import feature.mitetra.reportlist.ReportListState;


import androidx.compose.runtime.Composer;

/**
 * Holds the arguments of one MiteTraListContent call so it can be repeated with the same
 * modifier, items, content and flags.
 */
public final class ItemListLambda implements Function2 {
    public final Modifier $modifier;
    public final Function1 $content;
    public final int $$changed;
    public final ReportListState $items;

    public ItemListLambda(Modifier modifier, ReportListState reportListState, Function1 function1, int i) {
        this.$modifier = modifier;
        this.$items = reportListState;
        this.$content = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so stored flags 6 become 7 and 7 stays 7;
        // the Integer unboxed above throws NullPointerException if null and its value is otherwise
        // unused.
        MiteTraListScreenKt.MiteTraListContent(this.$modifier, this.$items, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
