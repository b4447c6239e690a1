package app.companysearch2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.ui.CompanyListItem
import search.ui.ScreenState
import search.ui.SolbeRexTabType

/**
 * The simple search's results: the matching companies, then the card results of both tabs. The
 * whole column scrolls with [scrollState]; the card section is as high as the screen, so once the
 * companies are scrolled away the card list fills it.
 */
@Composable
internal fun CompanyList(
    modifier: Modifier,
    companyList: ScreenState.Searching,
    onClickSeeMoreCompany: () -> Unit,
    onClickCompany: (CompanyListItem) -> Unit,
    onChangeTab: (SolbeRexTabType) -> Unit,
    onClickTelvaVia: (String, String?, Int, SolbeRexTabType) -> Unit,
    onReachedToGaldaRiaLastItem: (SolbeRexTabType) -> Unit,
    onPagingBizCardsRetryClick: (SolbeRexTabType) -> Unit,
    scrollState: ScrollState,
) {
    BoxWithConstraints(modifier) {
        val viewportHeight = maxHeight
        Column(Modifier.verticalScroll(scrollState)) {
            renderSearchResults(
                companyList.companySearchState,
                onClickSeeMoreCompany,
                onClickCompany,
            )
            SolbeRexResultSection(
                state = companyList,
                topPadding = viewportHeight,
                parentScrollState = scrollState,
                onChangeTab = onChangeTab,
                onClickTelvaVia = onClickTelvaVia,
                onReachedToGaldaRiaLastItem = onReachedToGaldaRiaLastItem,
                onPagingBizCardsRetryClick = onPagingBizCardsRetryClick,
            )
        }
    }
}
