/*
 * Builds the executive table in Compose. executiveTable turns off overscroll, remembers one
 * ScrollState and passes it, with the items and callbacks, to ExecutiveTableContent. The cell
 * composables give each column a fixed width in dp, with padding added outside that width. The
 * nullable-modifier overloads have their own JVM names and fall back to a plain Modifier.
 * DalnoLorItems fills a LazyListScope in a fixed order: a header, one row per executive, then a
 * keyed trailing item, and the header and rows share the same ScrollState.
 */
package contact.detail.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import table.ScrollItemList
import app.theme.AppColors
import app.theme.TextStyles
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import dalnolor.DalnoLorItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun executiveTable(
    modifier: Modifier = Modifier,
    tableItems: ScrollItemList,
    onClickFullNameLink: (fullName: String) -> Unit,
    onClickRetryPagingLoadExecutive: () -> Unit,
    onReachedToLastItem: () -> Unit
) {
    // Remembered across recompositions and passed down to the table content, so everything that
    // reads it shares one scroll position.
    val state = rememberScrollState()
    // The table is shown without any overscroll effect
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        ExecutiveTableContent(
            modifier = modifier,
            state = state,
            tableItems = tableItems,
            onClickRetry = onClickRetryPagingLoadExecutive,
            onClickFullNameLink = onClickFullNameLink,
            onReachedToLastItem = onReachedToLastItem
        )
    }
}

/**
 * Padding comes before width, so spaceDp is the inner width. For example, spaceDp 120 gives 12 +
 * 120 + 12 = 144 dp in all, and the fixed 24 dp height plus 4 dp above and below gives 32 dp.
 */
@Composable
fun titleText(modifier: Modifier = Modifier, text: String, spaceDp: Float) = Box(
    modifier = modifier
        .padding(horizontal = 12.dp, vertical = 4.dp)
        .width(spaceDp.dp)
        .height(24.dp)
) {
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterStart),
        style = TextStyles.tableText.copy(color = AppColors.headerText)
    )
}

/** Header cell as the sticky header calls it: a null modifier is the plain one. */
@Composable
@JvmName("titleTextOf")
fun titleText(modifier: Modifier?, contentString: String, width: Float) =
    titleText(modifier = modifier ?: Modifier, text = contentString, spaceDp = width)

@Composable
fun textRow(modifier: Modifier = Modifier, text: String, spaceDp: Float) =
    TableRowItem(modifier = modifier, spaceDp = spaceDp) {
        TableTextContent(text = text)
    }

/** Single-text cell as the executive rows call it: a null modifier is the plain one. */
@Composable
@JvmName("textRowOf")
fun textRow(modifier: Modifier?, text: String, spaceDp: Float) =
    textRow(modifier = modifier ?: Modifier, text = text, spaceDp = spaceDp)

/**
 * Uses the same padding-then-width order as the header, but with 10 dp vertical padding. Its
 * height is capped at 72 dp rather than fixed, so a cell grows with its content up to that limit.
 */
@Composable
fun TableRowItem(modifier: Modifier, spaceDp: Float, content: @Composable BoxScope.() -> Unit) = Box(
    modifier = modifier
        .padding(horizontal = 12.dp, vertical = 10.dp)
        .width(spaceDp.dp)
        .heightIn(max = 72.dp)
) {
    content()
}

/**
 * Serves as the LazyColumn content lambda: calling it on a LazyListScope adds the header, the rows
 * and the trailer, in that order.
 */
class DalnoLorItems(
    private val executives: List<DalnoLorItem>,
    private val scrollState: ScrollState,
    private val onClickRetryInitialLoad: () -> Unit,
    private val onClickFullNameLink: (String) -> Unit,
    private val onClickRetryPagingLoad: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header is an ordinary unkeyed item placed first, not a stickyHeader call.
        scope.item {
            DalnoLorStickyHeader(scrollState)(this)
        }
        // ExecutiveIndexLambda derives contentType from the list. Each row gets the whole list
        // plus its index rather than a single element.
        scope.items(
            count = executives.size,
            contentType = ExecutiveIndexLambda(
                ExecutiveNoOpLambda.instance,
                executives
            )
        ) { index ->
            ExecutiveRowContent(
                items = executives,
                onRetry = onClickRetryInitialLoad,
                onNameClick = onClickFullNameLink,
                scrollState = scrollState
            )(this, index)
        }
        // The fixed key keeps this trailing item's identity stable as rows are added before it.
        // onClickRetryPagingLoad goes to ExecutiveEffectItem here, while the rows get
        // onClickRetryInitialLoad.
        scope.item(key = "lastExecutiveTableItem") {
            ExecutiveEffectItem(action = onClickRetryPagingLoad)(this)
        }
    }
}
