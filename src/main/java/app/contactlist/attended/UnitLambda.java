package app.contactlist.attended;

/**
 * Both branches return Unit, so kind has no effect on the result.
 */
public final class UnitLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
