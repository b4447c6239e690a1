/*
 * Captures six callbacks, a float and a Modifier, and calls SimpleSearchBar with them whenever
 * Compose invokes this function with a Composer. The Integer argument is unboxed and discarded.
 * The final argument is always the stored flags with the lowest bit set, run through
 * updateChangedFlags.
 */
package app.companysearch2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Replays SimpleSearchBar with the captured slots in constructor order (Function0, Function0, Function1, Function0, Function1,
 * Function1), then weight and modifier.
 */
public final class FloatSlotLambda implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final Function1 third;
    public final Function0 fourth;
    public final Function1 fifth;
    public final Function1 sixth;
    public final float weight;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * The Modifier parameter scrollModifier is stored in the field modifier. weight is a
     * primitive, so it is copied by value and cannot be null.
     */
    public FloatSlotLambda(Function0 zeroArgFunction, Function0 zeroArgFunction2, Function1 oneArgFunction, Function0 zeroArgFunction3, Function1 oneArgFunction2, Function1 oneArgFunction3, float weight, androidx.compose.ui.Modifier scrollModifier, int i) {
        this.first = zeroArgFunction;
        this.second = zeroArgFunction2;
        this.third = oneArgFunction;
        this.fourth = zeroArgFunction3;
        this.fifth = oneArgFunction2;
        this.sixth = oneArgFunction3;
        this.weight = weight;
        this.modifier = scrollModifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // weight and modifier come after all six callbacks, as in the constructor.
        SimpleSearchBarKt.SimpleSearchBar(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.weight, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
