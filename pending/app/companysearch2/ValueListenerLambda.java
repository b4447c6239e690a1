package app.companysearch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import search.ui.ViewedTelvaViaViewProperty;

/**
 * Calls the callback with telvaViaId, personId and the stored int, in that order. The property
 * fields are read on every invoke, not when the lambda is built.
 */
public final class ValueListenerLambda implements Function0 {
    public final Function3 callback;
    public final ViewedTelvaViaViewProperty state;
    public final int flags;

    public ValueListenerLambda(Function3 threeArgFunction, ViewedTelvaViaViewProperty viewedTelvaViaViewProperty, int i) {
        this.callback = threeArgFunction;
        this.state = viewedTelvaViaViewProperty;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        Function3 threeArgFunction = this.callback;
        ViewedTelvaViaViewProperty viewProperty = this.state;
        threeArgFunction.invoke(viewProperty.telvaViaId, viewProperty.personId, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
