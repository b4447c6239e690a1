/*
 * All fields are vals, so each update produces a new copy.
 */
package search.ui

data class SimpleSearchUiState(
    val recentlyViewedCompaniesAndBizCardsFetchState: FetchState,
    val screenState: ScreenState,
    val inputQuery: String,
    val searchTargetText: String,
)
