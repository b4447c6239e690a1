package app.message.contact;

/**
 * Returns kotlin.Unit from invoke whatever kind holds, since both branches return the same value
 * and nothing else happens.
 */
public final class UnitProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public UnitProvider(int i) {
        this.kind = i;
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
