package app.contactlist.attended;

/**
 * Always returns pc0.b0_2.a and does nothing else.
 */
public final class NoOpLambda implements ed0.a_2 {
    @Override
    public final Object invoke() {
        return pc0.b0_2.a;
    }
}
