/*
 * No-op callback: invoke returns Unit.INSTANCE whatever index holds, since both switch branches do
 * the same.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionLambda implements Function0 {
    public final int index;

    public EmptyActionLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
