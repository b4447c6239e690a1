package app.contactlist.attended;

import search.ui.SolbeRexTabType;

/**
 * Kind 1 returns a new SolbeRexTabType. Every other kind returns pc0.b0_2.a.
 */
public final class ServiceLambda implements ed0.a_2 {
    public final int kind;

    public ServiceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            case 1:
                return SolbeRexTabType.Companion.create();
            default:
                return pc0.b0_2.a;
        }
    }
}
