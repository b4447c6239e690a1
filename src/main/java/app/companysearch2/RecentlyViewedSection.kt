/*
 * Shows the recently viewed screen in one of three states: a loading indicator, an empty
 * placeholder, or a scrolling column with a company group followed by a biz-card group. Each group
 * draws its label and rows only when its own list state is Shown, so either group can be missing
 * while the other appears. Every row gets a click-action object holding the row's item and its
 * index within its group, remembered per row.
 */
package app.companysearch2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.util2.ComposeUtils
import androidx.compose.foundation.layout.Spacer as Space
import component.EmptyContent
import app.feed.ui.LoadingContent
import search.ui.GaldaRiaState
import search.ui.CompanyListState
import search.ui.NavigationId
import search.ui.ScreenState.RecentlyViewedScreenState
import app.companysearch2.viewedTelvaVia as ViewedTelvaViaItem
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

@Composable
fun RecentlyViewedSection(
    modifier: Modifier,
    state: RecentlyViewedScreenState,
    onClickRecentlyViewedTelvaVia: (String, String?, Int) -> Unit,
    onClickRecentlyViewedCompany: (String, NavigationId, Int) -> Unit
) {
    // The caller's modifier is applied once on the Box, so all three states share the same bounds.
    Box(modifier) {
        when (state) {
            // Loading is matched by equality, while Empty and Shown are matched by type.
            RecentlyViewedScreenState.Loading -> {
                LoadingContent(Modifier.padding(top = 40.dp).fillMaxWidth())
            }
            is RecentlyViewedScreenState.Empty -> {
                EmptyContent(
                    Modifier.fillMaxSize(),
                    R.drawable.designkit_ic_search,
                    R.string.recently_viewed_empty_text
                )
            }
            is RecentlyViewedScreenState.Shown -> {
                // Every row of both groups is composed at once inside a single vertically
                // scrolling column.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // The 8dp spacer appears even when both groups are Empty, leaving only blank
                    // space.
                    Space(Modifier.height(8.dp))
                    when (val companies = state.viewedCompaniesState) {
                        // An empty company list draws nothing, not even its label.
                        CompanyListState.Empty -> Unit
                        is CompanyListState.Shown -> {
                            Text(
                                text = ComposeUtils.getStringRes(R.string.company_search_recents_label_text),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                style = AppTypography.body.copy(color = AppColors.secondaryText)
                            )
                            // index counts from 0 within the company group; e.g. the third company
                            // passes 2.
                            companies.viewedCompanies.forEachIndexed { index, company ->
                                val onClick = remember(onClickRecentlyViewedCompany, company, index) {
                                    // The action is rebuilt only when the callback, the company or
                                    // its index changes, so clickable keeps a stable handler
                                    // across recompositions.
                                    RecentlyViewedCompanyClickAction(onClickRecentlyViewedCompany, company, index)
                                }
                                ViewedCompanyItem(Modifier.fillMaxWidth().clickable(onClick = onClick), company)
                            }
                        }
                    }
                    // Checked independently of the company group, so biz cards can show while
                    // companies are Empty.
                    when (val bizCards = state.viewedBizCardsState) {
                        GaldaRiaState.Empty -> Unit
                        is GaldaRiaState.Shown -> {
                            Text(
                                text = ComposeUtils.getStringRes(R.string.biz_card_search_recents_label_text),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                style = AppTypography.body.copy(color = AppColors.secondaryText)
                            )
                            // Indices restart at 0 here, so a biz card and a company can carry the
                            // same index value.
                            bizCards.viewedBizCards.forEachIndexed { index, telvaVia ->
                                val onClick = remember(onClickRecentlyViewedTelvaVia, telvaVia, index) {
                                    RecentlyViewedTelvaViaClickAction(onClickRecentlyViewedTelvaVia, telvaVia, index)
                                }
                                // viewedTelvaVia is called under the import alias
                                // ViewedTelvaViaItem.
                                ViewedTelvaViaItem(Modifier.fillMaxWidth().clickable(onClick = onClick), telvaVia)
                            }
                        }
                    }
                }
            }
        }
    }
}
