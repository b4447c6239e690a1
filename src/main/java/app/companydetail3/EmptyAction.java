/*
 * A no-argument function that does nothing and returns Unit.INSTANCE.
 */
package app.companydetail3;

import functions.ZeroArgFunction;

import kotlin.Unit;

public final class EmptyAction implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
