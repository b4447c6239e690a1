package app.message.contact;

public final class RepeatedActionInvoker implements ed0.a_2 {
    public final ed0.a_2 action;
    public final int kind;

    public RepeatedActionInvoker(int i, ed0.a_2 zeroArgFunction) {
        this.kind = i;
        this.action = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        // Both branches run action exactly once, so kind does not change the behaviour; exceptions
        // from action propagate.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return pc0.b0_2.a;
            default:
                this.action.invoke();
                return pc0.b0_2.a;
        }
    }
}
