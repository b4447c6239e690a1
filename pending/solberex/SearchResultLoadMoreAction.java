/*
 * Load-more callback that captures a result list, paging parameters and the item list. When
 * invoked, it asks the loader for the next page using a freshly fetched query and returns Unit
 * either way.
 */
package solberex;

import com.welrerio.domain.entity.SolbeRexResultList;

import ed0.a_2;

import paging.SearchResultLoader;

import kotlin.Unit;

import query.SearchQuery;

import java.util.ArrayList;

public final class SearchResultLoadMoreAction implements a_2 {
    public final SolbeRexResultList resultList;
    public final SolbeRexPagingParams pagingParams;
    public final ArrayList items;

    public SearchResultLoadMoreAction(SolbeRexResultList solbeRexResultList, SolbeRexPagingParams solbeRexPagingParams, ArrayList arrayList) {
        this.resultList = solbeRexResultList;
        this.pagingParams = solbeRexPagingParams;
        this.items = arrayList;
    }

    // Loads the next page only while the current result reports more entries.
    @Override
    public final Object invoke() {
        if (this.resultList.getHasNext()) {
            SolbeRexPagingParams params = this.pagingParams;
            SearchResultLoader loader = params.resultLoader;
            // The query is read from the provider at call time rather than captured, so each page
            // uses the latest query.
            SearchQuery query = params.queryProvider.get();
            loader.loadNextPage(this.items, query);
        }
        return Unit.INSTANCE;
    }
}
