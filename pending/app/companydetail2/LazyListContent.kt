/*
 * Fills a lazy list for the opportunity tab. When the content has loaded, it emits each
 * opportunity row, then a paging row chosen from the paging state, then one trailing footer item.
 * Any other content state emits nothing at all, not even the footer.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.welrerio.domain.entity.Opportunity
import app.companydetail.ui.ContentState
import app.companydetail.ui.ListItemState

class LazyListContent(
    val state: ContentState,
    val modifier: Modifier,
    val onItemClick: (Opportunity) -> Unit,
    val onAddClick: () -> Unit,
    val onFooterClick: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val loaded = state
        if (loaded is ContentState.Loaded) {
            // ページング状態に応じて末尾に読み込み中またはエラーの行を追加する
            val items = buildList<ListItemState> {
                addAll(loaded.opportunityListItems)
                // Paging ordinal 0 adds no row, 1 adds a loading row and 2 adds an error row; for
                // example, two opportunities with ordinal 1 give three rows plus the footer.
                when (loaded.pagingState.ordinal) {
                    0 -> Unit
                    1 -> add(ListItemState.Loading)
                    2 -> add(ListItemState.Error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            for (item in items) {
                when {
                    item is ListItemState.Item -> {
                        scope.item(
                            content = composableLambdaInstance(
                                -419319756,
                                true,
                                LazyListItemContent(item, modifier, onItemClick)
                            )
                        )
                    }

                    item == ListItemState.Loading -> {
                        scope.item(content = OpportunityListContents.loadingItem)
                    }

                    item == ListItemState.Error -> {
                        // The error row is drawn by the clickable item content wired to
                        // onAddClick, so tapping it runs that callback.
                        scope.item(
                            content = composableLambdaInstance(
                                -643368148,
                                true,
                                ClickableItemContent(onAddClick)
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The footer is appended after every row, including the loading or error row, and only
            // in the loaded state; it wraps onFooterClick.
            scope.item(
                content = composableLambdaInstance(
                    -1281204082,
                    true,
                    LaunchedCallbackItem(onFooterClick)
                )
            )
        }
    }
}
