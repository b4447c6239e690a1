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
import app.feed.ui.sectionDivider
import qrcode.content.ContentItemEvent
import ui.component.Spacer

/**
 * This class is used for [items] in [LazyListScope].
 */
internal class CompanyListItemsRenderer(
    private val items: List<ContentItemEvent>,
    private val itemContent: (ContentItemEvent.ContentItem, Int) -> Unit,
    private val onClickRetryPaging: () -> Unit,
) {
    /**
     * index must be within items, or the lookup throws.
     */
    @Composable
    fun LazyItemScope.Content(index: Int){
        when (val item = items[index]) {
            is ContentItemEvent.ContentItem -> {
                // Keyed on handler, item and index, so the same click action survives
                // recompositions until one of these changes.
                val onClick = remember(itemContent, item, index) {
                    CompanyItemClickAction(
                        onClickCompany = itemContent,
                        company = item,
                        index = index,
                    )
                }
                SimpleSearchCompanyListItem(
                    companyName = item.name,
                    companyOrgCode = item.organizationCode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
                // A spacer follows each company row.
                Spacer()
            }
            is ContentItemEvent.ContentError -> {
                sectionDivider()
            }
            is ContentItemEvent.ContentLoading -> {
                PagingError(
                    onClickRetryPaging = onClickRetryPaging,
                )
            }
        }
    }
}
