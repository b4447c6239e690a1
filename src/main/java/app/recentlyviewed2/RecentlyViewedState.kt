/*
 * Models the recently viewed screen as loading, error or content, where content is either found
 * lists or no results; every variant carries the company-research flag.
 */
package app.recentlyviewed2

import company.RecentlyViewedCompanies
import search.RecentlyViewedTelvaVia

sealed class RecentlyViewedState(
) {

    data class Loading(
        override val isCompanyResearchEnabled: Boolean
    ) : RecentlyViewedState()
    data class Error(
        override val isCompanyResearchEnabled: Boolean
    ) : RecentlyViewedState()

    sealed class Content(
    ) : RecentlyViewedState() {
        data class Found(
            override val isCompanyResearchEnabled: Boolean,
            val companies: RecentlyViewedCompanies,
            val bizCards: List<RecentlyViewedTelvaVia>,
        ) : Content() {
            /**
             * Computed once at construction; a Found may still hold one empty list, so views check
             * each flag.
             */
            val hasBizCards = bizCards.isNotEmpty()
            val hasCompanies = companies.items.isNotEmpty()
        }

        data class NoResultsFound(
            override val isCompanyResearchEnabled: Boolean
        ) : Content()
    }

    abstract val isCompanyResearchEnabled: Boolean
}
