/*
 * Draws one entry of the company result list, chosen by the entry's kind. A company becomes a
 * clickable row followed by a separator, a paging error becomes a retry control, and a loading
 * entry becomes a section divider.
 */
package app.search.company

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companysearch2.SimpleSearchCompanyListItem
import app.feed.ui.PagingError
import components.SectionDivider as sectionDivider
import qrcode.content.ContentItemEvent
import app.ui.component.ItemSeparator as Spacer

/**
 * This class is used for [items] in [LazyListScope].
 */
internal class CompanyListItemsRenderer(
    private val items: List<ContentItemEvent>,
    private val itemContent: (ContentItemEvent.ContentItem, Int) -> Unit,
    private val onClickRetryPaging: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int){
        // index comes from the lazy list's items call with count equal to items.size, so it stays
        // in range.
        when (val item = items[index]) {
            is ContentItemEvent.ContentItem -> {
                // Keyed on the handler, the item and the index, so the click action is rebuilt
                // only when one of them changes and clickable gets the same instance across
                // recompositions.
                val onClick = remember(itemContent, item, index) {
                    CompanyItemClickAction(
                        onClickCompany = itemContent,
                        company = item,
                        index = index,
                    )
                }
                // clickable comes before padding, so taps on the padded area also select the
                // company.
                SimpleSearchCompanyListItem(
                    companyName = item.name,
                    companyOrgCode = item.organizationCode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
                Spacer()
            }
            // The error footer offers the retry of the next page (CompanySearchScreen adds it on a
            // paging failure); the loading footer is the band that ends the list while the next
            // page loads.
            is ContentItemEvent.ContentError -> {
                PagingError(
                    onRetry = onClickRetryPaging,
                )
            }
            is ContentItemEvent.ContentLoading -> {
                sectionDivider()
            }
        }
    }
}
