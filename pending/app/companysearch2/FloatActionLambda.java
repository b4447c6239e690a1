/*
 * Stores the arguments for one FloatActionLayout call and reissues that call when invoked with a
 * Composer and an Integer. invoke ignores the Integer after unboxing it. The call ends with the
 * stored flags, with bit 0 set, passed through updateChangedFlags.
 */
package app.companysearch2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import search.ui.ScreenState;
import androidx.compose.runtime.Composer;

/**
 * Replays FloatActionLayout with the arguments captured at construction, in constructor order. The
 * field named brush holds the ScrollState given as the third argument.
 */
public final class FloatActionLambda implements Function2 {
    public final ScreenState.Results config;
    public final float width;
    public final ScrollState brush;
    public final Function1 contentOne;
    public final Function4 contentTwo;
    public final Function1 contentThree;
    public final Function1 contentFour;
    public final int flags;

    /**
     * Parameters map to fields one to one. Nothing is checked here, so a null function is stored
     * as given and passed on unchanged by invoke.
     */
    public FloatActionLambda(ScreenState.Results results, float width, ScrollState scrollState, Function1 oneArgFunction, Function4 fourArgFunction, Function1 oneArgFunction2, Function1 oneArgFunction3, int i) {
        this.config = results;
        this.width = width;
        this.brush = scrollState;
        this.contentOne = oneArgFunction;
        this.contentTwo = fourArgFunction;
        this.contentThree = oneArgFunction2;
        this.contentFour = oneArgFunction3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // A null or non-Integer second argument throws during the unboxing above, before
        // FloatActionLayout is called.
        SearchLayoutKt.FloatActionLayout(this.config, this.width, this.brush, this.contentOne, this.contentTwo, this.contentThree, this.contentFour, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
