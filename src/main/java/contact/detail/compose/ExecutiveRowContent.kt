/*
 * Draws one lazy-list entry, chosen by the type of items[index]: an executive table row with a
 * divider under it, a paging loading indicator, or a paging error that calls onRetry. An executive
 * row matches the layout of DalnoLorStickyHeader. It has a fixed name cell of width 160, then ten
 * value cells in a weighted row that scrolls with scrollState. Only ContactPerson rows make the
 * name cell clickable, handing their personId to onNameClick through ExecutiveNameClickHandler.
 */
package contact.detail.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import app.feed.ui.Divider
import app.feed.ui.LoadingContent
import dalnolor.DalnoLorItem
import app.feed.ui.PagingError
import app.theme.AppColors

class ExecutiveRowContent(
    private val items: List<DalnoLorItem>,
    private val onRetry: () -> Unit,
    private val onNameClick: (String) -> Unit,
    private val scrollState: ScrollState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // items[index] throws IndexOutOfBoundsException when index is outside the list, so index
        // must come from this same list's size.
        when (val item = items[index]) {
            is DalnoLorItem.ExecutiveItem -> {
                Row(
                    modifier =
                        Modifier
                            .background(
                                color = AppColors.rowBackground,
                                shape = RectangleShape,
                            ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // TableRowItem gets the click modifier, the width 160 that matches the
                    // header's name column, and content that renders ExecutiveTableRow with the
                    // lambda's receiver as its BoxScope.
                    TableRowItem(
                        when (item) {
                            is DalnoLorItem.ExecutiveItem.ContactPerson ->
                                Modifier.clickable(
                                    onClick =
                                        remember(onNameClick, item) {
                                            // remember keyed on onNameClick and item reuses one
                                            // handler across recompositions and builds a new one
                                            // only when either changes; this branch only matches
                                            // ContactPerson, which meets the handler's cast
                                            // precondition.
                                            ExecutiveNameClickHandler(onNameClick, item)
                                        },
                                )
                            is DalnoLorItem.ExecutiveItem.NoContactPerson -> Modifier
                        },
                        160f,
                    ) { ExecutiveTableRow(item)(this) }
                    val borderColor = AppColors.border
                    // Same layout as the header's scrollable row: weight(1f) fixes its width to
                    // what the name cell leaves, and horizontalScroll over scrollState moves the
                    // ten cells together with the titles when the state is shared.
                    Row(
                        modifier =
                            Modifier
                                .background(
                                    color = AppColors.rowBackground,
                                    shape = RectangleShape,
                                ).drawBehind {
                                    // Line along the start edge of the scrollable columns
                                    drawLine(
                                        color = borderColor,
                                        start = Offset.Zero,
                                        end = Offset(0f, size.height),
                                    )
                                }.weight(1f)
                                .horizontalScroll(scrollState),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Column order and widths must mirror DalnoLorStickyHeader.
                        textRow(null, item.info.title, 160f)
                        textRow(null, item.info.updateDate, 100f)
                        textRow(null, item.info.contact, 72f)
                        textRow(null, item.info.birthday, 120f)
                        textRow(null, item.info.membershipYear, 120f)
                        textRow(null, item.info.officeName, 120f)
                        textRow(null, item.info.workAddress, 240f)
                        textRow(null, item.info.hobbies, 120f)
                        textRow(null, item.info.birthplace, 120f)
                        textRow(null, item.info.attendedSchool, 120f)
                    }
                }
                // Drawn after the Row within the executive branch, so only executive rows are
                // followed by a divider and loading and error entries get none.
                Divider(Modifier.fillMaxWidth())
            }
            DalnoLorItem.PagingLoadingItem ->
                LoadingContent(Modifier.fillMaxWidth())
            // onRetry is handed straight to PagingError; this class does nothing else on retry.
            DalnoLorItem.PagingErrorItem ->
                PagingError(onRetry)
        }
    }
}
