/*
 * Runs a wrapped no-argument function. Every kind value calls the delegate exactly once and
 * returns Unit, dropping whatever the delegate returned.
 */
package app.companydetail2;

import functions.ZeroArgFunction;
import kotlin.Unit;

public final class ChainedAction implements ZeroArgFunction {
    public final int kind;
    public final ZeroArgFunction delegate;

    public ChainedAction(int kind, ZeroArgFunction delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // The kind field only picks a branch, and both branches are alike, so any int behaves as 0
        // does.
        switch (kind) {
            case 0: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            default: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
