/*
 * Builds the entries of a lazy list from a shown list state. The class is itself a function over
 * LazyListScope, so it can be passed anywhere a list-building lambda is expected. Each state item
 * becomes one entry chosen by its kind, and one extra entry is added after all of them.
 */
package app.companydetail2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.ListItem

class CompanyDetailListContent(
    private val uiState: GaldaRiaState.ListShown,
    private val onItemClick: (GaldaRiaItem) -> Unit,
    private val onEditClick: (GaldaRiaState.ListShown) -> Unit,
    private val footerContent: (GaldaRiaState.ListShown) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The opt-in is needed because stickyHeader is an experimental Foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyList: LazyListScope) {
        uiState.items.forEach { listItem ->
            when (listItem) {
                ListItem.FooterItem -> {
                    // The footer item shows CompanyItemContent for the whole state and sends its
                    // clicks to onEditClick, not onItemClick.
                    lazyList.item(key = itemKey(listItem)) {
                        CompanyItemContent(
                            onItemClick = onEditClick,
                            item = uiState
                        )
                    }
                }
                ListItem.LoadingItem -> {
                    lazyList.item(key = itemKey(listItem), content = loadingItemContent)
                }

                is ListItem.ContentItem -> {
                    val department = listItem.data.department
                    // This entry uses the department id as its key instead of itemKey. Lazy list
                    // keys must be unique, so department ids must not repeat or match any itemKey
                    // value.
                    lazyList.item(key = department.id, content = {
                         DepartmentSection(
                            onItemClick = onItemClick,
                            item = department
                        )
                    })
                }

                is ListItem.HeaderItem -> {
                    // The header stays pinned at the top while the items after it scroll beneath.
                    lazyList.stickyHeader(key = itemKey(listItem)) {
                        StickyHeaderContent(listItem)
                    }
                }
            }
        }
        // This entry is added once after every state item, has no key, and sends its clicks to
        // footerContent.
        lazyList.item {
            TabItemContent(onItemClick = footerContent, item = uiState)
        }
    }
}
