package app.message.contact;

/**
 * Invokes the wrapped Function0 and returns kotlin.Unit. Both switch branches do the same, so kind
 * has no effect on behaviour, and the action's own return value is dropped.
 */
public final class RepeatedActionInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public RepeatedActionInvoker(int i, kotlin.jvm.functions.Function0 zeroArgFunction) {
        this.kind = i;
        this.action = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
