package app.compose.lambdas;

import androidx.compose.ui.f_2;

import c4.c_2;

import ed0.l_2;
import ed0.p_2;

import pc0.b0_2;

import analysislist.MiteTraListStore;

import v1.j_2;

/**
 * Holds the arguments of one MiteTraListScreen call so the call can be repeated later
 * with the same modifier, state, content and flags.
 */
public final class ContentLambda implements p_2 {
    public final f_2 $modifier;
    public final l_2 $content;
    public final int $$changed;
    public final MiteTraListStore $state;

    public ContentLambda(f_2 modifier, MiteTraListStore miteTraListStore, l_2 function1, int i) {
        this.$modifier = modifier;
        this.$state = miteTraListStore;
        this.$content = function1;
        this.$$changed = i;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. It is unboxed and then ignored.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the value passed in; the final field itself never changes.
        MiteTraListScreenKt.MiteTraListScreen(this.$modifier, this.$state, this.$content, composer, c_2.A(this.$$changed | 1));
        return b0_2.a;
    }
}
