package app.companysearch2;

import ed0.a_2;
import ed0.q_2;
import search.ui.ViewedCompanyViewProperty;

/**
 * Calls the three-arg callback with name, navigationId and the stored int, in that order. The
 * property fields are read on each invoke, not at construction.
 */
public final class ListenerInvokeLambda implements a_2 {
    public final q_2 callback;
    public final ViewedCompanyViewProperty state;
    public final int flags;

    public ListenerInvokeLambda(q_2 threeArgFunction, ViewedCompanyViewProperty viewedCompanyViewProperty, int i) {
        this.callback = threeArgFunction;
        this.state = viewedCompanyViewProperty;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        q_2 threeArgFunction = this.callback;
        ViewedCompanyViewProperty viewProperty = this.state;
        threeArgFunction.k(viewProperty.name, viewProperty.navigationId, Integer.valueOf(this.flags));
        return pc0.b0_2.a;
    }
}
