/*
 * Callback that reruns the initial company search for its query. Each invoke builds a fresh
 * LoadCompanyListEffect and launches it in the stored coroutine scope. Unlike the paging actions,
 * it reads no list state, so it runs whatever the current state is.
 */
package app.search.company;

import simplesearch.companyresult.InitialSearchCompanyActionCreator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshAction implements Function0<Unit> {

    public final String query;

    public final InitialSearchCompanyActionCreator actionCreator;

    public final CoroutineScope scope;

    public RefreshAction(CoroutineScope coroutineScope, InitialSearchCompanyActionCreator initialSearchCompanyActionCreator, String query) {
        this.query = query;
        this.actionCreator = initialSearchCompanyActionCreator;
        this.scope = coroutineScope;
    }

    @Override
    public final Unit invoke() {
        LoadCompanyListEffect effect = new LoadCompanyListEffect(this.actionCreator, this.query);
        // Repeated invokes launch separate coroutines; nothing here cancels or merges an earlier
        // one.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> effect.invoke(continuation));
        return Unit.INSTANCE;
    }
}
