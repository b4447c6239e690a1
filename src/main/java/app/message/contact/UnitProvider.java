package app.message.contact;

public final class UnitProvider implements ed0.a_2 {
    public final int kind;

    public UnitProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same value, so kind has no effect.
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            default:
                return pc0.b0_2.a;
        }
    }
}
