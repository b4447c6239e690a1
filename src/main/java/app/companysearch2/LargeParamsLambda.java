/*
 * Stores the full argument list of one SimpleSearchScreen call: a modifier, a SolbeRexStore and
 * fourteen functions. It repeats that call when invoked with a Composer. Because there are so many
 * parameters, it carries two changed-bit words. invoke unboxes and discards the Integer argument.
 * It then passes the first word with bit 0 set through updateChangedFlags, and the second word
 * through updateChangedFlags unchanged.
 */
package app.companysearch2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import simplesearch.flux.SolbeRexStore;
import androidx.compose.runtime.Composer;

public final class LargeParamsLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final SolbeRexStore source;
    public final Function0 slotOne;
    public final Function0 slotTwo;
    public final Function1 slotThree;
    public final Function0 slotFour;
    public final Function1 slotFive;
    public final Function1 slotSix;
    public final Function0 slotSeven;
    public final Function1 slotEight;
    public final Function1 slotNine;
    public final Function4 shape;
    public final Function3 slotTen;
    public final Function3 slotEleven;
    public final Function1 slotTwelve;
    public final Function1 slotThirteen;
    /**
     * First changed-bit word. invoke ORs in 1 before passing it to updateChangedFlags.
     */
    public final int flags;
    /**
     * Second changed-bit word. It goes through updateChangedFlags with no bit added.
     */
    public final int extraFlags;

    /**
     * Field names differ from parameter names: the Function4 given as validationArgs lands in shape, and
     * the Function3 given as shape lands in slotTen. invoke forwards everything in constructor order.
     */
    public LargeParamsLambda(androidx.compose.ui.Modifier scrollModifier, SolbeRexStore viewModel, Function0 dependencies, Function0 destinationFactory, Function1 navArgs, Function0 screenState, Function1 initialState, Function1 back, Function0 animationFactory, Function1 tracker, Function1 analytics, Function4 validationArgs, Function3 shape, Function3 tracker3, Function1 analytics5, Function1 validationArgs7, int flags, int i) {
        this.modifier = scrollModifier;
        this.source = viewModel;
        this.slotOne = dependencies;
        this.slotTwo = destinationFactory;
        this.slotThree = navArgs;
        this.slotFour = screenState;
        this.slotFive = initialState;
        this.slotSix = back;
        this.slotSeven = animationFactory;
        this.slotEight = tracker;
        this.slotNine = analytics;
        this.shape = validationArgs;
        this.slotTen = shape;
        this.slotEleven = tracker3;
        this.slotTwelve = analytics5;
        this.slotThirteen = validationArgs7;
        this.flags = flags;
        this.extraFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The function fields go in declaration order. shape, the Function4, sits between slotNine
        // and slotTen, matching the constructor.
        SimpleSearchKt.SimpleSearchScreen(this.modifier, this.source, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.slotSix, this.slotSeven, this.slotEight, this.slotNine, this.shape, this.slotTen, this.slotEleven, this.slotTwelve, this.slotThirteen, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
        return kotlin.Unit.INSTANCE;
    }
}
