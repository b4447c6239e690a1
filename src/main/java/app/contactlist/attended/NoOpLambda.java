package app.contactlist.attended;

/**
 * Always returns Unit and does nothing else.
 */
public final class NoOpLambda implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
