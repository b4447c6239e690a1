/*
 * Wraps a Function0, so invoking the wrapper invokes it and returns Unit.
 */
package app.compose.wrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int variant;
    public final Function0 action;

    public ActionWrapper(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so variant does not change the result.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
