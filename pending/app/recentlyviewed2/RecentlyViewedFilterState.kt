package app.recentlyviewed2

import event.PayloadAction
import search.CompanyQuery

/**
 * スクリーンの表示モード（タブ）を保持するためのステート。
 * */
sealed class RecentlyViewedFilterState : PayloadAction<RecentlyViewedState> {

    data class MyData(override val payload: RecentlyViewedState) : RecentlyViewedFilterState() {
        override val filterType = CompanyQuery.MyData
    }

    data class All(override val payload: RecentlyViewedState) : RecentlyViewedFilterState() {
        override val filterType = CompanyQuery.All
    }

    /**
     * Each subtype fixes its own tab, so the tab always follows from which subtype wraps the
     * payload.
     */
    abstract val filterType: CompanyQuery
}
