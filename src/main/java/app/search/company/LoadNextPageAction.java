/*
 * Callback that starts loading the next page of company search results for a fixed query. On
 * invoke it reads the current list state from the view model. If a list is shown with paging state
 * NONE and more pages exist, it launches a SearchCompanyListEffect in the given coroutine scope;
 * in any other case it does nothing.
 */
package app.search.company;

import app.ui.common.ErrorCode2;
import simplesearch.companyresult.PagingSearchCompanyActionCreator;
import simplesearch.companyresult.SearchCompanyResultViewModel;
import app.companysearch.state.CompanyListState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadNextPageAction implements Function0<Unit> {

    public final String query;

    public final PagingSearchCompanyActionCreator actionCreator;

    public final CoroutineScope scope;

    public final SearchCompanyResultViewModel viewModel;

    public LoadNextPageAction(SearchCompanyResultViewModel searchCompanyResultViewModel, CoroutineScope coroutineScope, PagingSearchCompanyActionCreator pagingSearchCompanyActionCreator, String query) {
        this.query = query;
        this.actionCreator = pagingSearchCompanyActionCreator;
        this.scope = coroutineScope;
        this.viewModel = searchCompanyResultViewModel;
    }

    @Override
    public final Unit invoke() {
        // The state is read at invoke time, not at construction, so the check always sees the
        // latest list.
        CompanyListState value = (CompanyListState) this.viewModel.getListState().getValue();
        if (value instanceof CompanyListState.HasList) {
            CompanyListState.HasList hasList = (CompanyListState.HasList) value;
            // Loads more only when there is no error and another page exists.
            if (hasList.getPagingState() == ErrorCode2.NONE && hasList.getCompanyList().getHasNext()) {
                SearchCompanyListEffect effect = new SearchCompanyListEffect(this.actionCreator, this.query, hasList);
                // launch returns at once and the paging work runs inside the scope, so cancelling
                // that scope cancels the load; EmptyCoroutineContext adds nothing to the scope's
                // own context.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> effect.invoke(continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
