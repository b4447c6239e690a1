package app.companysearch2;

import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import ed0.q_2;
import ed0.r_2;
import simplesearch.flux.SolbeRexStore;
import v1.j_2;

/**
 * Replays SimpleSearchScreen with the store and fifteen function slots captured at construction.
 */
public final class LargeParamsLambda implements p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final SolbeRexStore source;
    public final a_2 slotOne;
    public final a_2 slotTwo;
    public final l_2 slotThree;
    public final a_2 slotFour;
    public final l_2 slotFive;
    public final l_2 slotSix;
    public final a_2 slotSeven;
    public final l_2 slotEight;
    public final l_2 slotNine;
    public final r_2 shape;
    public final q_2 slotTen;
    public final q_2 slotEleven;
    public final l_2 slotTwelve;
    public final l_2 slotThirteen;
    public final int flags;
    public final int extraFlags;

    /**
     * Field names differ from parameter names: the r_2 given as validationArgs lands in shape, and
     * the q_2 given as shape lands in slotTen. y forwards everything in constructor order.
     */
    public LargeParamsLambda(androidx.compose.ui.f_2 scrollModifier, SolbeRexStore viewModel, a_2 dependencies, a_2 destinationFactory, l_2 navArgs, a_2 screenState, l_2 initialState, l_2 back, a_2 animationFactory, l_2 tracker, l_2 analytics, r_2 validationArgs, q_2 shape, q_2 tracker3, l_2 analytics5, l_2 validationArgs7, int flags, int i) {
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
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // Only flags gets its lowest bit set and extraFlags passes through unchanged. Swapping the
        // two int arguments changes what the callee receives.
        SimpleSearchKt.SimpleSearchScreen(this.modifier, this.source, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.slotSix, this.slotSeven, this.slotEight, this.slotNine, this.shape, this.slotTen, this.slotEleven, this.slotTwelve, this.slotThirteen, composer, c_2.A(this.flags | 1), c_2.A(this.extraFlags));
        return pc0.b0_2.a;
    }
}
