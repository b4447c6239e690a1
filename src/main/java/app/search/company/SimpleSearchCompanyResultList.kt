/*
 * Shows the ContentShown company results in a LazyColumn on the list background colour. The list
 * content is a variant-0 CompanyResultLazyListBlock, remembered against the state and the three
 * callbacks. It is rebuilt only when one of these changes, so callers that pass new lambda
 * instances on each recomposition rebuild it every time.
 */
package app.search.company

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import designkit.DesignColors
import qrcode.content.ContentItemEvent
import qrcode.content.ContentShownState

@Composable
fun SimpleSearchCompanyResultList(
    currentState: ContentShownState.ContentShown,
    modifier: Modifier,
    onClickCompany: (
        company: ContentItemEvent.ContentItem,
        index: Int,
    ) -> Unit,
    onReachedToLastItem: () -> Unit,
    onClickRetryPaging: () -> Unit,
) = LazyColumn(
    modifier = modifier.background(
        color = DesignColors.listBackground,
        shape = RectangleShape,
    ),
    content = remember(
        currentState,
        onClickCompany,
        onReachedToLastItem,
        onClickRetryPaging,
    ) {
        CompanyResultLazyListBlock(
            state = currentState,
            handlerOrScope = onClickCompany,
            retryOrCountLoader = onClickRetryPaging,
            lastItemOrTelvaViaLoader = onReachedToLastItem,
            variant = 0,
        )
    },
)
