package app.companysearch2;

import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import ed0.q_2;
import ed0.r_2;
import search.ui.SimpleSearchUiState;
import v1.j_2;

/**
 * Replays SimpleSearchContent with the UI state and the same fifteen-slot layout as
 * LargeParamsLambda, but without the modifier and store.
 */
public final class ParamsLambda implements p_2 {
    public final SimpleSearchUiState model;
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
     * Slots are stored and forwarded in constructor order. The four-arg function sits in shape,
     * and the two three-arg ones sit in slotTen and slotEleven.
     */
    public ParamsLambda(SimpleSearchUiState simpleSearchUiState, a_2 zeroArgFunction, a_2 zeroArgFunction2, l_2 oneArgFunction, a_2 zeroArgFunction3, l_2 oneArgFunction2, l_2 oneArgFunction3, a_2 zeroArgFunction4, l_2 oneArgFunction4, l_2 oneArgFunction5, r_2 fourArgFunction, q_2 threeArgFunction, q_2 threeArgFunction2, l_2 oneArgFunction6, l_2 oneArgFunction7, int i, int i2) {
        this.model = simpleSearchUiState;
        this.slotOne = zeroArgFunction;
        this.slotTwo = zeroArgFunction2;
        this.slotThree = oneArgFunction;
        this.slotFour = zeroArgFunction3;
        this.slotFive = oneArgFunction2;
        this.slotSix = oneArgFunction3;
        this.slotSeven = zeroArgFunction4;
        this.slotEight = oneArgFunction4;
        this.slotNine = oneArgFunction5;
        this.shape = fourArgFunction;
        this.slotTen = threeArgFunction;
        this.slotEleven = threeArgFunction2;
        this.slotTwelve = oneArgFunction6;
        this.slotThirteen = oneArgFunction7;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // The lowest bit is set on flags alone, so flags 2 with extraFlags 2 are passed as 3 and
        // 2.
        SimpleSearchKt.SimpleSearchContent(this.model, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.slotSix, this.slotSeven, this.slotEight, this.slotNine, this.shape, this.slotTen, this.slotEleven, this.slotTwelve, this.slotThirteen, composer, c_2.A(this.flags | 1), c_2.A(this.extraFlags));
        return pc0.b0_2.a;
    }
}
