/*
 * Replays TopDescription on MiteTraHeader.INSTANCE with the one captured modifier and flags, each
 * time invoke receives a Composer.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

public final class ModifierLambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public ModifierLambda(Modifier modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags 2 become 3 before updateChangedFlags; the Integer argument is unboxed and
        // discarded.
        MiteTraHeader.INSTANCE.TopDescription(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
