/*
 * Abstract base on a0_2 whose y call and c accessor both defer elsewhere: y forwards its two
 * arguments to c().call, and c returns the reflected object's own c().
 */
package kotlin.jvm.internal;

public abstract class y_2 extends a0_2 implements ld0.o_2 {
    @Override
    public final Object y(Object cardId, Object Continuation1Entity) {
        // Casting this to z_2 throws ClassCastException for any subclass that is not a z_2.
        return ((z_2) this).c().call(cardId, Continuation1Entity);
    }

    @Override
    public final ld0.c_2 computeReflected() {
        return g0_2.a.i(this);
    }

    @Override
    public final ld0.o_2.a_2 c() {
        return ((ld0.o_2) this.getReflected()).c();
    }

    public y_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
