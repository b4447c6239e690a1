/*
 * Lays out search results in one vertically scrolling column inside BoxWithConstraints. The
 * company section comes first, then an 8dp gap, then the tabbed results drawn by
 * renderSearchResults. The caller owns scrollState, so it controls the scroll position.
 */
package app.companysearch2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import search.ui.SolbeRexTabType
import app.companysearch2.model.CompanyItem
import app.companysearch2.model.SearchUiState

@Composable
internal fun SearchResultsBoxContent(
    modifier: Modifier,
    scrollState: ScrollState,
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
) {
    BoxWithConstraints(modifier = modifier) {
        // This height is read from the box's constraints before entering the scrolling column.
        // Inside verticalScroll the height is unbounded, so content further down cannot measure
        // the visible height itself and gets it passed in.
        val maxHeight = maxHeight

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the see-more and company callbacks go to the company section. The tab, card and
            // paging callbacks all go to renderSearchResults.
            statusBuilder(results.companySection, onClickSeeMoreCompany, onClickCompany)

            Spacer(modifier = Modifier.height(8.dp))

            renderSearchResults(
                results,
                maxHeight,
                scrollState,
                onChangeTab,
                onClickTelvaVia,
                onReachedToGaldaRiaLastItem,
                onPagingBizCardsRetryClick
            )
        }
    }
}
