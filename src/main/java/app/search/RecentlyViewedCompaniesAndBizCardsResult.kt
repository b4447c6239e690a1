/*
 * Holds the two states that the recently viewed use case loads together.
 */
package app.search

import app.state.ViewedBizCardsState
import app.state.ViewedCompaniesState

data class RecentlyViewedCompaniesAndBizCardsResult(
    val companies: ViewedCompaniesState,
    val bizCards: ViewedBizCardsState,
)
