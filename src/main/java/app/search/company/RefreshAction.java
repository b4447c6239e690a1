package app.search.company;

import simplesearch.companyresult.InitialSearchCompanyActionCreator;
import app.concurrency.c_2;
import ed0.a_2;
import pc0.b0_2;
import yf0.h_2;

public final class RefreshAction implements a_2 {

    public final String query;

    public final InitialSearchCompanyActionCreator actionCreator;

    public final c_2 scope;

    public RefreshAction(c_2 coroutineScope, InitialSearchCompanyActionCreator initialSearchCompanyActionCreator, String query) {
        this.query = query;
        this.actionCreator = initialSearchCompanyActionCreator;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Unlike the next-page and reload actions, this starts whatever the current state is. It
        // always uses the initial action creator.
        h_2.c(this.scope, null, null, new LoadCompanyListEffect(this.actionCreator, this.query, null), 3);
        return b0_2.a;
    }
}
