/*
 * Describes the states of a paged list: loading, refreshing, shown, empty or failed. ListShown
 * joins the loaded items with a trailing loading or footer row chosen by pagingState. It derives
 * the key of the page after currentPage and reports the end only when nothing more can load. Its
 * Factory turns TelvaViaMinimum entries into content rows and inserts header rows wherever the
 * group key changes.
 */
package app.companydetail.ui

import app.locale.LocaleSetting
import app.navigation2.PageNumber
import app.ui.callbacks2.GaldaRiaItemViewProperty
import app.ui.callbacks2.GroupKey
import app.ui.common.ErrorCode2
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.TelvaViaMinimum

sealed interface GaldaRiaState {

    object LoadingState : GaldaRiaState
    object RefreshingState : GaldaRiaState
    data class ListShown(
        val telvaViaItems: List<ListItem>,
        val currentPage: PageNumber,
        val hasNext: Boolean,
        val pagingState: ErrorCode2
    ) : GaldaRiaState {
        val pageKey: PageNumber = currentPage.next

        val items: List<ListItem> = buildList {
            addAll(telvaViaItems)

            // A trailing item shows that the next page is loading or failed to load
            when (pagingState) {
                ErrorCode2.NONE -> Unit
                ErrorCode2.PAGING -> add(ListItem.LoadingItem)
                ErrorCode2.ERROR -> add(ListItem.FooterItem)
            }
        }

        /**
         * True only when no further pages exist and no append load or append error is pending.
         */
        val isEnd = when {
            hasNext -> false
            pagingState != ErrorCode2.NONE -> false
            else -> true
        }

        object Factory {
            @JvmStatic
            fun buildItems(
                groupKey: GroupKey?,
                items: List<TelvaViaMinimum>,
                locale: LocaleSetting,
            ): ArrayList<ListItem> = ArrayList(
                items.map { item: TelvaViaMinimum ->
                    GroupedProperty(
                        groupKey = GroupKey(
                            groupKey = item.groupKey,
                            sort = TelvaViaSort.EXCHANGE_DATE_DESC
                        ),
                        viewProperty = GaldaRiaItemViewProperty.Factory.fromTelvaViaMinimum(item, locale)
                    )
                }.fold(mutableListOf<ListItem>()) { acc: MutableList<ListItem>, item: GroupedProperty ->
                    // A header is inserted whenever the group key differs from the previous one
                    val currentKey: GroupKey? = acc.filterIsInstance<ListItem.HeaderItem>().lastOrNull()?.groupKey
                        ?: groupKey
                    // Only the last header added so far is compared, with the groupKey argument as
                    // the fallback, so the first group gets no header when it equals that
                    // argument; with argument K and items keyed K, K, L the result is Content,
                    // Content, Header(L), Content.
                    if (item.groupKey != currentKey) {
                        acc.add(ListItem.HeaderItem(groupKey = item.groupKey))
                    }
                    acc.add(ListItem.ContentItem(data = item))
                    acc
                }
            )
        }
    }

    object EmptyState : GaldaRiaState

    object ErrorState : GaldaRiaState
}
