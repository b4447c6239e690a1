/*
 * A zero-argument callback that calls the stored one-argument handler with the stored actionName
 * each time it runs.
 */
package app.companydetail2;

public final class CompanyDetailRetryAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1 onAction;
    public final String actionName;

    public CompanyDetailRetryAction(kotlin.jvm.functions.Function1 onAction, String actionName) {
        this.onAction = onAction;
        // Kept as given, so the same string is passed on every call.
        this.actionName = actionName;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.onAction.invoke(this.actionName);
        return kotlin.Unit.INSTANCE;
    }
}
