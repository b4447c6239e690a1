/*
 * Chooses what the company detail pane shows from a GaldaRiaState. Each of the four non-list
 * states gets a Column with an 80dp spacer above one full-width message composable. ListShown gets
 * a LazyColumn whose items come from CompanyDetailListContent. User actions go back to the caller
 * through callbacks, and retry is wrapped so the message composables receive a no-argument lambda
 * bound to the current companyId. LastItem runs a callback when it enters composition, and itemKey
 * maps each ListItem to a String.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.ListItem
import app.designkit.DesignColors
import app.feed.ui.ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.ErrorStateContent
import app.feed.ui.UnknownErrorContent
import app.feed.ui.Divider
import com.welrerio.domain.entity.CompanyId

/**
 * Every state is drawn over a MistBlue background with content anchored top-start; the caller's
 * modifier sets the overall size, and only the ListShown branch asks its child to fill that space.
 */
@Composable
fun GaldaRia(
    modifier: Modifier,
    companyId: CompanyId,
    state: GaldaRiaState,
    onTelvaViaItemClick: (TelvaViaItem) -> Unit,
    onClickRetry: (CompanyId) -> Unit,
    onReachedToLastItem: (String) -> Unit,
    onClickRetryPaging: (String?) -> Unit,
) {
    Box(
        modifier = modifier
            .background(DesignColors.MistBlue),
        contentAlignment = Alignment.TopStart,
    ) {
        when (state) {
            GaldaRiaState.LoadingState -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 80dp-high Divider takes the top of the Column, so the message below
                    // starts 80dp down; each non-list branch repeats this spacer.
                    Divider(modifier = Modifier.height(80.dp))
                    ErrorContent(
                        modifier = Modifier.fillMaxWidth(),
                        drawableId = com.welrerio.R.drawable.designkit_ic_telvavia_n,
                        messageId = com.welrerio.R.string.common_biz_card_list_empty,
                    )
                }
            }
            GaldaRiaState.EmptyState -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Divider(modifier = Modifier.height(80.dp))
                    // Remembered with onClickRetry and companyId as keys, so the same lambda is
                    // reused across recompositions and rebuilt only when either changes; after a
                    // new companyId arrives, retry calls onClickRetry with that new id.
                    val retry: () -> Unit = remember(onClickRetry, companyId) {
                        { onClickRetry(companyId) }
                    }
                    ErrorRetrieveContent(
                        modifier = Modifier.fillMaxWidth(),
                        tryAgain = retry,
                    )
                }
            }
            GaldaRiaState.RefreshingState -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Divider(modifier = Modifier.height(80.dp))
                    // Same binding as in the EmptyState branch, kept separately because each
                    // branch has its own remember slot.
                    val retry: () -> Unit = remember(onClickRetry, companyId) {
                        { onClickRetry(companyId) }
                    }
                    UnknownErrorContent(
                        modifier = Modifier.fillMaxWidth(),
                        tryAgain = retry,
                    )
                }
            }
            GaldaRiaState.ErrorState -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Divider(modifier = Modifier.height(80.dp))
                    // ErrorStateContent receives no retry action, so this branch never calls
                    // onClickRetry.
                    ErrorStateContent(modifier = Modifier.fillMaxWidth())
                }
            }
            is GaldaRiaState.ListShown -> {
                // 名刺リスト表示（0件以外）
                TelvaViaItemList(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    onItemClick = onTelvaViaItemClick,
                    onReachedToLastItem = onReachedToLastItem,
                    onClickRetryPaging = onClickRetryPaging,
                )
            }
        }
    }
}

/**
 * Shows a ListShown state as a LazyColumn and hands item layout, end-of-list reporting and paging
 * retry to CompanyDetailListContent, passing the callbacks through unchanged.
 */
@Composable
fun TelvaViaItemList(
    modifier: Modifier,
    state: GaldaRiaState.ListShown,
    onItemClick: (TelvaViaItem) -> Unit,
    onReachedToLastItem: (String) -> Unit,
    onClickRetryPaging: (String?) -> Unit,
) {
    // The content block is remembered on the state and all three callbacks, so LazyColumn gets a
    // new block only when one of them compares unequal to its previous value.
    val content: LazyListScope.() -> Unit = remember(state, onItemClick, onClickRetryPaging, onReachedToLastItem) {
        {
            CompanyDetailListContent(
                state = state,
                onItemClick = onItemClick,
                onReachedToLastItem = onReachedToLastItem,
                onClickRetryPaging = onClickRetryPaging,
            )
        }
    }

    LazyColumn(
        modifier = modifier,
        content = content,
    )
}

/**
 * The effect key is a constant, so onLastItem runs once each time LastItem enters composition;
 * recomposing with a different onLastItem does not run it again.
 */
@Composable
fun LastItem(onLastItem: () -> Unit) {
    // 最後のアイテムが表示されたら通知する
    LaunchedEffect("LAST_ITEM_KEY") { onLastItem() }
}

/**
 * Content rows take their data's sortKey and headers their groupKey, while the footer and loading
 * rows always map to the fixed strings below.
 */
fun itemKey(listItem: ListItem): String = when (listItem) {
    is ListItem.ContentItem -> listItem.data.sortKey.value
    is ListItem.HeaderItem -> listItem.groupKey.value
    ListItem.FooterItem -> "PagingErrorItem"
    ListItem.LoadingItem -> "PagingItem"
}
