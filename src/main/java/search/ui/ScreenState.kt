/*
 * Models the whole search screen as either an active search or a recently viewed screen. The idle
 * flags look only at the Searching variant and treat every other state as idle.
 */
package search.ui

sealed interface ScreenState {
    /**
     * Example: a RecentlyViewedScreenState.Loading reports true here, while Searching returns its
     * tab's PagingState.isIdle.
     */
    val isMyTelvaViaIdle: Boolean
        get() = (this as? Searching)?.mySolbeRexState?.isIdle ?: true
    val isAllTelvaViaIdle: Boolean
        get() = (this as? Searching)?.allSolbeRexState?.isIdle ?: true


    data class Searching(
        val companySearchState: SearchListItem,
        val focusedTab: SolbeRexTabType,
        val mySolbeRexState: PagingState,
        val allSolbeRexState: PagingState
    ) : ScreenState

    /**
     * Recently viewed screen variants: lists shown, nothing viewed, or still loading.
     */
    sealed interface RecentlyViewedScreenState : ScreenState {
        data class Shown(
            val viewedBizCardsState: GaldaRiaState,
            val viewedCompaniesState: CompanyListState
        ) : RecentlyViewedScreenState

        data class Empty(
            val isCompanyResearchEnabled: Boolean
        ) : RecentlyViewedScreenState

        object Loading : RecentlyViewedScreenState
    }
}
