package app.companysearch2;

import ed0.a_2;
import ed0.q_2;
import search.ui.ViewedTelvaViaViewProperty;

/**
 * Calls the callback with telvaViaId, personId and the stored int, in that order. The property
 * fields are read on every invoke, not when the lambda is built.
 */
public final class ValueListenerLambda implements a_2 {
    public final q_2 callback;
    public final ViewedTelvaViaViewProperty state;
    public final int flags;

    public ValueListenerLambda(q_2 threeArgFunction, ViewedTelvaViaViewProperty viewedTelvaViaViewProperty, int i) {
        this.callback = threeArgFunction;
        this.state = viewedTelvaViaViewProperty;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        q_2 threeArgFunction = this.callback;
        ViewedTelvaViaViewProperty viewProperty = this.state;
        threeArgFunction.k(viewProperty.telvaViaId, viewProperty.personId, this.flags);
        return pc0.b0_2.a;
    }
}
