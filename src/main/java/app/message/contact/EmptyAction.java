/*
 * A stateless no-argument action that does nothing and returns kotlin.Unit.
 */
package app.message.contact;

public final class EmptyAction implements functions.ZeroArgFunction {

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;

    }
}
