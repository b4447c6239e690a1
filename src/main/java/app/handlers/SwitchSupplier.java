/*
 * Zero-argument function whose result depends on kind: kind 0 returns Unit.INSTANCE, and any other
 * kind returns a new DetectionSizeHolder on each call.
 */
package app.handlers;

import app.telvavia.detect.DetectionSizeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new DetectionSizeHolder();
        }
    }
}
