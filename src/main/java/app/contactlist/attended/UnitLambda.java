package app.contactlist.attended;

/**
 * Both branches return pc0.b0_2.a, so kind has no effect on the result.
 */
public final class UnitLambda implements ed0.a_2 {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            default:
                return pc0.b0_2.a;
        }
    }
}
