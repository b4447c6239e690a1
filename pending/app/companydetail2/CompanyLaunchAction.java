/*
 * No-argument callback that starts a fetch for the company currently on screen. It reads the
 * captured detail state and launches a CompanyIdLoadEffect on the captured scope only when that
 * state is ContentShown with a non-null company id.
 */
package app.companydetail2;

import com.welrerio.domain.entity.CompanyId;

public final class CompanyLaunchAction implements kotlin.jvm.functions.Function0 {
    public final app.companydetail.ui.CompanyDetailState action;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final companydetail.flux.FetchCompanyActionCreator repository;

    public CompanyLaunchAction(app.companydetail.ui.CompanyDetailState action, kotlinx.coroutines.CoroutineScope scope, companydetail.flux.FetchCompanyActionCreator repository) {
        this.action = action;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        app.companydetail.ui.CompanyDetailState action = this.action;
        app.companydetail.ui.CompanyDetailState.ContentShown contentShown;
        // Any state other than ContentShown leaves contentShown null, so the call does nothing and
        // still returns Unit.
        if (action instanceof app.companydetail.ui.CompanyDetailState.ContentShown) {
            contentShown = (app.companydetail.ui.CompanyDetailState.ContentShown) action;
        } else {
            contentShown = null;
        }

        if (contentShown != null) {
            CompanyId companyId = contentShown.companyId;
            if (companyId != null) {
                CompanyIdLoadEffect loadEffect = new CompanyIdLoadEffect(repository, companyId, null);
                // The launch is fire-and-forget, and repeated calls start separate jobs that are
                // not tracked here.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadEffect);
            }

        }
        return kotlin.Unit.INSTANCE;
    }
}
