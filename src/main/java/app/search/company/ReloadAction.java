package app.search.company;

import simplesearch.companyresult.PagingSearchCompanyActionCreator;
import simplesearch.companyresult.SearchCompanyResultViewModel;
import app.companysearch.state.CompanyListState;
import app.concurrency.c_2;
import ed0.a_2;
import pc0.b0_2;
import yf0.h_2;

public final class ReloadAction implements a_2 {

    public final String query;

    public final PagingSearchCompanyActionCreator actionCreator;

    public final c_2 scope;

    public final SearchCompanyResultViewModel viewModel;

    public ReloadAction(SearchCompanyResultViewModel searchCompanyResultViewModel, c_2 coroutineScope, PagingSearchCompanyActionCreator pagingSearchCompanyActionCreator, String query) {
        this.query = query;
        this.actionCreator = pagingSearchCompanyActionCreator;
        this.scope = coroutineScope;
        this.viewModel = searchCompanyResultViewModel;
    }

    @Override
    public final Object invoke() {
        CompanyListState value = (CompanyListState) this.viewModel.state.getValue();
        // Runs only for HasList. Unlike loading the next page, it skips the error and hasNext
        // checks, so it also runs when the list holds an error.
        if (value instanceof CompanyListState.HasList) {
            // The retry effect gets the current HasList snapshot and the query.
            h_2.c(this.scope, null, null, new RetryCompanyListEffect(this.actionCreator, this.query, (CompanyListState.HasList) value, null), 3);
        }
        return b0_2.a;
    }
}
