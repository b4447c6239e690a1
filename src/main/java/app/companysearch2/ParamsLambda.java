/*
 * Captures a SimpleSearchUiState and fourteen functions and calls SimpleSearchContent with them
 * when invoked with a Composer. Its slot layout matches LargeParamsLambda's, but a UI state object
 * takes the place of the modifier and store. Two changed-bit words are kept. invoke sets bit 0
 * only on the first, passes both through updateChangedFlags, and ignores the Integer argument
 * after unboxing it.
 */
package app.companysearch2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import search.ui.SimpleSearchUiState;
import androidx.compose.runtime.Composer;

public final class ParamsLambda implements Function2 {
    public final SimpleSearchUiState model;
    public final Function0 slotOne;
    public final Function0 slotTwo;
    public final Function1 slotThree;
    public final Function0 slotFour;
    public final Function1 slotFive;
    public final Function1 slotSix;
    public final Function0 slotSeven;
    public final Function1 slotEight;
    public final Function1 slotNine;
    /**
     * The only Function4. It sits between slotNine and slotTen in both the constructor and invoke.
     */
    public final Function4 shape;
    public final Function3 slotTen;
    public final Function3 slotEleven;
    public final Function1 slotTwelve;
    public final Function1 slotThirteen;
    /**
     * First changed-bit word. invoke ORs in 1 before updateChangedFlags.
     */
    public final int flags;
    /**
     * Second changed-bit word. It goes through updateChangedFlags with no bit added.
     */
    public final int extraFlags;

    /**
     * Parameters are stored one to one in order: the state, the fourteen functions, then the two
     * ints.
     */
    public ParamsLambda(SimpleSearchUiState simpleSearchUiState, Function0 zeroArgFunction, Function0 zeroArgFunction2, Function1 oneArgFunction, Function0 zeroArgFunction3, Function1 oneArgFunction2, Function1 oneArgFunction3, Function0 zeroArgFunction4, Function1 oneArgFunction4, Function1 oneArgFunction5, Function4 fourArgFunction, Function3 threeArgFunction, Function3 threeArgFunction2, Function1 oneArgFunction6, Function1 oneArgFunction7, int i, int i2) {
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
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The call uses the same argument order as the constructor. A function stored as null
        // reaches SimpleSearchContent as null.
        SimpleSearchKt.SimpleSearchContent(this.model, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.slotSix, this.slotSeven, this.slotEight, this.slotNine, this.shape, this.slotTen, this.slotEleven, this.slotTwelve, this.slotThirteen, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
        return kotlin.Unit.INSTANCE;
    }
}
