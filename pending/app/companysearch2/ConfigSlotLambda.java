/*
 * Holds every argument of one SearchResults call and repeats that call each time Compose invokes
 * it as a two-argument function. The constructor copies each argument into a final field. invoke
 * casts the first argument to Composer, unboxes the Integer and throws it away, then forwards the
 * fields. The last argument passed on is the stored flags with bit 0 set, run through
 * updateChangedFlags.
 */
package app.companysearch2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import search.ui.ScreenState;
import androidx.compose.runtime.Composer;

/**
 * Replays SearchResults with the captured modifier, results state, slots and ScrollState value, in
 * constructor order. The same instance can run again with a new composer.
 */
public final class ConfigSlotLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ScreenState.Results config;
    public final Function0 leading;
    public final Function1 slotOne;
    public final Function1 slotTwo;
    public final Function4 slotThree;
    public final Function1 slotFour;
    public final Function1 slotFive;
    public final ScrollState shape;
    /**
     * Changed bits fixed at construction. invoke never writes them back, so every run starts from
     * this same value.
     */
    public final int flags;

    public ConfigSlotLambda(androidx.compose.ui.Modifier modifier, ScreenState.Results config, Function0 leading, Function1 slotOne, Function1 slotTwo, Function4 slotThree, Function1 slotFour, Function1 slotFive, ScrollState shape, int i) {
        this.modifier = modifier;
        this.config = config;
        this.leading = leading;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.shape = shape;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The incoming Integer plays no part. Only the stored flags, with the lowest bit set,
        // reach SearchResults.
        SearchResultsSectionKt.SearchResults(this.modifier, this.config, this.leading, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
