/*
 * A no-argument Function0 that has no effect and yields Unit.
 */
package app.screen;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
