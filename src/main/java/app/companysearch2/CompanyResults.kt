/*
 * Renders the company search results area from a SearchListItem state. renderSearchResults picks
 * the view by the state's case: two shimmer skeleton rows while loading, the company list when
 * results are shown, and an empty-state message with a search icon for the Empty case.
 * renderCompanyList draws one clickable row per company and an optional centered see-more label.
 * Taps go back through the two callbacks, so the caller decides what each one does.
 */
package app.companysearch2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.util2.ComposeUtils.Companion.getStringRes
import component.EmptyContent as EmptyState
import androidx.compose.material.Divider
import search.ui.CompanyListItem
import search.ui.SearchListItem
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun renderCompanyList(
    companies: SearchListItem.SearchResultShown,
    onClickSeeMore: () -> Unit,
    onClickCompany: (CompanyListItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background)
    ) {
        // Rows keep the order of the companies list, and a divider follows each one, including the
        // last. The click is applied before padding, so the tap area includes the 16 dp and 12 dp
        // insets.
        companies.companies.forEach { companyListItem ->
            SimpleSearchCompanyListItem(
                companyListItem.companyName,
                companyListItem.soc,
                Modifier
                    .fillMaxWidth()
                    .clickable { onClickCompany(CompanyListItem(companyListItem.soc, companyListItem.companyName)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )

            Divider()
        }

        // The see-more label appears only when shouldShowShowMore is set; with an empty list and
        // the flag set, it shows on its own.
        if (companies.shouldShowShowMore) {
            Text(
                getStringRes(R.string.simple_search_see_more_company),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickSeeMore() }
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.labelSmall.copy(color = AppColors.accent)
            )
        }
    }
}

@Composable
fun renderSearchResults(
    searchListItem: SearchListItem,
    onClickSeeMore: () -> Unit,
    onClickCompany: (CompanyListItem) -> Unit
) {
    when (searchListItem) {
        is SearchListItem.Loading -> {
            Column(
                modifier = Modifier.padding(top = 8.dp)
            ) {
                // Two placeholder rows stand in for results while loading, however many companies
                // later arrive.
                repeat(2) {
                    skeletonRow()
                }
            }
        }

        is SearchListItem.SearchResultShown -> {
            renderCompanyList(
                companies = searchListItem,
                onClickSeeMore = onClickSeeMore,
                onClickCompany = onClickCompany
            )
        }

        is SearchListItem.Empty -> {
            // The icon and message are passed as resource ids, not as resolved strings.
            EmptyState(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                icon = R.drawable.designkit_ic_search,
                message = R.string.simple_search_no_companies
            )
        }
    }
}
