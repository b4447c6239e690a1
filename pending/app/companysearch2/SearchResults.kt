/*
 * Entry point for the search results content. It passes every argument unchanged to
 * SearchResultsBoxContent, moving scrollState to second place to match that function's order.
 */
package app.companysearch2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.ui.SolbeRexTabType
import app.companysearch2.model.CompanyItem
import app.companysearch2.model.SearchUiState

@Composable
internal fun SearchResults(
	modifier: Modifier,
	results: SearchUiState.Result,

	onClickSeeMoreCompany: () -> Unit,
	onClickCompany: (CompanyItem) -> Unit,
	onChangeTab: (SolbeRexTabType) -> Unit,
	onClickTelvaVia: (
		telvaViaId: String,
		displayName: String?,
		currentTabListPosition: Int,
		onClickSearchResult: SolbeRexTabType,
	) -> Unit,
	onReachedToGaldaRiaLastItem: (SolbeRexTabType) -> Unit,
	onPagingBizCardsRetryClick: (SolbeRexTabType) -> Unit,
	
	scrollState: ScrollState,
	) {
	// The arguments are positional, so their order must follow SearchResultsBoxContent's parameter
	// list exactly.
	SearchResultsBoxContent(
		modifier,
		scrollState,
		results,
		onClickSeeMoreCompany,
		onClickCompany,
		onChangeTab,
		onClickTelvaVia,
		onReachedToGaldaRiaLastItem,
		onPagingBizCardsRetryClick
	)
}
