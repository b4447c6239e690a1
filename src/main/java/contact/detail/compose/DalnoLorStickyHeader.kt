/*
 * Draws the column-title row of the executive table as a lazy-list item. A full-name title of
 * width 160 stays fixed at the start. The other ten titles sit in a row that takes the remaining
 * width and scrolls horizontally with scrollState. ExecutiveRowContent lays out its data cells
 * with the same widths in the same order and takes its own ScrollState, so passing both classes
 * one instance keeps each title above its column as the user scrolls.
 */
package contact.detail.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import app.theme.AppColors

/**
 * scrollState holds the horizontal offset of the scrollable title columns; this class only reads
 * it through horizontalScroll and never creates or resets it.
 */
class DalnoLorStickyHeader(private val scrollState: ScrollState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Kept outside the horizontalScroll row so the full-name title stays in place while
            // the other columns move.
            Box(
                modifier =
                    Modifier
                        .background(AppColors.headerBackground, RectangleShape),
            ) {
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_full_name_table_header),
                    width = 160f,
                )
            }
            // Read during composition and captured by drawBehind, whose lambda runs later in the
            // draw phase.
            val borderColor = AppColors.border
            // weight(1f) comes before horizontalScroll, so this row is limited to the width left
            // after the name column while its children may be wider and are reached by scrolling;
            // the ten widths add up to 160+100+72+120+120+120+240+120+120+120 = 1292.
            Row(
                modifier =
                    Modifier
                        .background(AppColors.headerBackground, RectangleShape)
                        .drawBehind {
                            // Line along the start edge of the scrollable columns
                            drawLine(
                                color = borderColor,
                                start = Offset.Zero,
                                end = Offset(0f, size.height),
                            )
                        }.weight(1f)
                        .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each width here must equal the textRow width at the same position in
                // ExecutiveRowContent, or titles drift away from their values.
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_titles_table_header),
                    width = 160f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_update_date_table_header),
                    width = 100f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_contact_table_header),
                    width = 72f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_birthday_table_header),
                    width = 120f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_membership_year_table_header),
                    width = 120f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_office_name_table_header),
                    width = 120f,
                )
                // At 240, the work address column is the widest, matching the widest data cell.
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_workaddress_table_header),
                    width = 240f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_hobbies_table_header),
                    width = 120f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_birthplace_table_header),
                    width = 120f,
                )
                titleText(
                    null,
                    contentString = stringResource(R.string.company_detail_executive_list_attended_school_table_header),
                    width = 120f,
                )
            }
        }
    }
}
