/*
 * A no-argument function that returns Unit.INSTANCE for every kind, since the switch on kind does
 * not change the result.
 */
package app.companydetail;

import base.Unit;
import functions.ZeroArgFunction;

public final class UnitLambda implements ZeroArgFunction {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
