package app.screen;

import functions.ZeroArgFunction;
import core.Unit;

/**
 * Callback that does nothing and returns Unit, for slots that require a function.
 */
public final class NoOpAction implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
