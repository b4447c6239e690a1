package app.telvavia.inbox4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument callback that does nothing and always returns Unit.INSTANCE.
 */
public final class EmptyUnitLambda implements Function0<Object> {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
