/*
 * Turns a CompanyId into two coroutine launches on the captured scope. Nothing starts when the id
 * is null, and the result is Unit either way.
 */
package app.companydetail2;

import com.welrerio.domain.entity.CompanyId;

/**
 * Callback that takes a CompanyId and hands two coroutines, one per action creator, to BuildersKt.launch
 * with the captured scope.
 */
public final class CompanyIdHandler implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final companydetail.flux.GetCompanyBizCardsCountActionCreator repositoryA;
    public final companydetail.flux.InitialLoadCompanyBizCardsActionCreator repositoryB;

    public CompanyIdHandler(kotlinx.coroutines.CoroutineScope scope, companydetail.flux.GetCompanyBizCardsCountActionCreator repositoryA, companydetail.flux.InitialLoadCompanyBizCardsActionCreator repositoryB) {
        this.scope = scope;
        this.repositoryA = repositoryA;
        this.repositoryB = repositoryB;
    }

    @Override
    public final Object invoke(Object value) {
        CompanyId companyId = (CompanyId) value;
        // A null id is skipped without error, so callers may pass null without starting any work.
        if (companyId != null) {
            CompanyFollowCoroutine followCoroutine = new CompanyFollowCoroutine(repositoryA, companyId, null);
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            // Both launches use EmptyCoroutineContext and CoroutineStart.DEFAULT, so each job
            // inherits the scope's context and is scheduled at once. The two jobs are not joined,
            // so neither waits for the other and their completion order is not fixed.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, followCoroutine);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompanyDetailActionCoroutine(repositoryB, companyId, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
