package app.companydetail2;

/**
 * A zero-argument action bound to one fixed actionName.
 */
public final class CompanyDetailRetryAction implements ed0.a_2 {
    public final ed0.l_2 onAction;
    public final String actionName;

    public CompanyDetailRetryAction(ed0.l_2 onAction, String actionName) {
        this.onAction = onAction;
        this.actionName = actionName;
    }

    @Override
    public final Object invoke() {
        // actionName is passed as stored, so a null name reaches onAction as null.
        this.onAction.l(this.actionName);
        return pc0.b0_2.a;
    }
}
