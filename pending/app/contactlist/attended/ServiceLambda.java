/*
 * Returns a value picked by kind. Only kind 1 does any work: it builds a tab type through the
 * companion's create on every call.
 */
package app.contactlist.attended;

import search.ui.SolbeRexTabType;

/**
 * Kind 1 returns a new SolbeRexTabType. Every other kind returns Unit.
 */
public final class ServiceLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ServiceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return SolbeRexTabType.Companion.create();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
