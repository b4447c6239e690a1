/*
 * Replays a MiteTraListScreen call with the modifier, store, content function and flags captured
 * at construction; invoke casts its first argument to Composer and unboxes but ignores the second.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import analysislist.MiteTraListStore;

import androidx.compose.runtime.Composer;

/**
 * Holds the arguments of one MiteTraListScreen call so the call can be repeated later
 * with the same modifier, state, content and flags.
 */
public final class ContentLambda implements Function2 {
    public final Modifier $modifier;
    public final Function1 $content;
    public final int $$changed;
    public final MiteTraListStore $state;

    public ContentLambda(Modifier modifier, MiteTraListStore miteTraListStore, Function1 function1, int i) {
        this.$modifier = modifier;
        this.$state = miteTraListStore;
        this.$content = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 is idempotent: stored flags 8 become 9 and 9 stays 9, and because the
        // fields are final the same value is sent on every replay.
        MiteTraListScreenKt.MiteTraListScreen(this.$modifier, this.$state, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
