package app.telvavia.inbox4;

import app.core.Unit;
import app.functions.ZeroArgFunction;

/**
 * A no-op that returns Unit.INSTANCE rather than null.
 */
public final class EmptyUnitLambda implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
