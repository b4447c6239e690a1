/*
 * A no-argument function whose result depends on the kind chosen at construction: kinds 0 and 1
 * return Unit.INSTANCE, and any other kind builds a new DetectionSizeHolder on every call.
 */
package app.companydetail;

import app.telvavia.detect.DetectionSizeHolder;

import base.Unit;
import functions.ZeroArgFunction;

public final class EmptyLambdaProvider implements ZeroArgFunction {
    public final int kind;

    public EmptyLambdaProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return new DetectionSizeHolder();
        }
    }
}
