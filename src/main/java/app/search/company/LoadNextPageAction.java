package app.search.company;

import app.ui.common.ErrorCode2;
import simplesearch.companyresult.PagingSearchCompanyActionCreator;
import simplesearch.companyresult.SearchCompanyResultViewModel;
import app.companysearch.state.CompanyListState;
import app.concurrency.c_2;
import ed0.a_2;
import pc0.b0_2;
import yf0.h_2;

public final class LoadNextPageAction implements a_2 {

    public final String query;

    public final PagingSearchCompanyActionCreator actionCreator;

    public final c_2 scope;

    public final SearchCompanyResultViewModel viewModel;

    public LoadNextPageAction(SearchCompanyResultViewModel searchCompanyResultViewModel, c_2 coroutineScope, PagingSearchCompanyActionCreator pagingSearchCompanyActionCreator, String query) {
        this.query = query;
        this.actionCreator = pagingSearchCompanyActionCreator;
        this.scope = coroutineScope;
        this.viewModel = searchCompanyResultViewModel;
    }

    @Override
    public final Object invoke() {
        // State is read when the action runs, not when it is built.
        CompanyListState value = (CompanyListState) this.viewModel.state.getValue();
        // Any state other than HasList makes this a no-op.
        if (value instanceof CompanyListState.HasList) {
            CompanyListState.HasList hasList = (CompanyListState.HasList) value;
            // Loads more only when there is no error and another page exists.
            if (hasList.error == ErrorCode2.NONE && hasList.paging.getHasNext()) {
                // The effect gets the exact HasList snapshot that passed the check, together with
                // the query.
                h_2.c(this.scope, null, null, new SearchCompanyListEffect(this.actionCreator, this.query, hasList, null), 3);
            }
        }
        return b0_2.a;
    }
}
