/*
 * A no-argument callback that, each time it runs, hands the stored property's name and
 * navigationId, plus the stored int, to a three-argument callback. It returns Unit.
 */
package app.companysearch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import search.ui.ViewedCompanyViewProperty;

public final class ListenerInvokeLambda implements Function0 {
    public final Function3 callback;
    public final ViewedCompanyViewProperty state;
    public final int flags;

    public ListenerInvokeLambda(Function3 threeArgFunction, ViewedCompanyViewProperty viewedCompanyViewProperty, int i) {
        this.callback = threeArgFunction;
        this.state = viewedCompanyViewProperty;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        Function3 threeArgFunction = this.callback;
        ViewedCompanyViewProperty viewProperty = this.state;
        // The property fields are read on every call, not when the lambda is built. The int is
        // boxed with Integer.valueOf.
        threeArgFunction.invoke(viewProperty.name, viewProperty.navigationId, Integer.valueOf(this.flags));
        return kotlin.Unit.INSTANCE;
    }
}
