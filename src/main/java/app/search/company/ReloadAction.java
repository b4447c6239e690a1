/*
 * Callback that retries the company list for its query through the paging action creator. It reads
 * the view model's current list state and, only when a list is shown, launches a
 * RetryCompanyListEffect seeded with that HasList value; without a list it does nothing.
 */
package app.search.company;

import simplesearch.companyresult.PagingSearchCompanyActionCreator;
import simplesearch.companyresult.SearchCompanyResultViewModel;
import app.companysearch.state.CompanyListState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReloadAction implements Function0<Unit> {

    public final String query;

    public final PagingSearchCompanyActionCreator actionCreator;

    public final CoroutineScope scope;

    public final SearchCompanyResultViewModel viewModel;

    public ReloadAction(SearchCompanyResultViewModel searchCompanyResultViewModel, CoroutineScope coroutineScope, PagingSearchCompanyActionCreator pagingSearchCompanyActionCreator, String query) {
        this.query = query;
        this.actionCreator = pagingSearchCompanyActionCreator;
        this.scope = coroutineScope;
        this.viewModel = searchCompanyResultViewModel;
    }

    @Override
    public final Unit invoke() {
        CompanyListState value = (CompanyListState) this.viewModel.getListState().getValue();
        // Unlike LoadNextPageAction, this does not check the paging state or whether another page
        // exists, so it runs for any shown list.
        if (value instanceof CompanyListState.HasList) {
            RetryCompanyListEffect effect = new RetryCompanyListEffect(this.actionCreator, this.query, (CompanyListState.HasList) value);
            // The effect is built with the state read just above, so it works from the list as it
            // was at invoke time.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> effect.invoke(continuation));
        }
        return Unit.INSTANCE;
    }
}
