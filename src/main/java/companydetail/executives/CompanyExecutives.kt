/*
 * Renders the executives section of a company detail screen from a DalnoLorState. ExecutiveContent
 * draws a section title and then, under it, one of these: the executive list through DalnoLor, a
 * shimmer skeleton through LoadingSkeleton, or one of three error views. It draws nothing at all
 * for Empty. DalnoLor lists each executive with an optional position caption above the name. Only
 * ContactPerson names are tappable, and a tap reports their personId. The list ends with a
 * show-more button whose content comes from ShowMoreButtonHolder. LoadingSkeleton keeps the same
 * side padding and a bar where that button sits.
 */
package companydetail.executives

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.companyinfo.SectionTitle
import app.feed.ui.ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.MaintenanceErrorContent
import app.feed.ui.shimmerBrush
import domain.state.ContactPersonState
import domain.state.DalnoLorState
import option.AbsentValue
import option.OptionalSome
import app.theme.ColorPalette
import app.theme.TextStyles

/**
 * The caller's modifier styles only the outer Column, and every child builds its own Modifier.
 * Error and Maintenance share the same onClickRetry callback.
 */
@Composable
fun ExecutiveContent(
    modifier: Modifier,
    state: DalnoLorState,
    onClickPerson: (String) -> Unit,
    onClickShowMore: () -> Unit,
    onClickRetry: () -> Unit,
) {
    // The whole section is hidden when there is nothing to show
    if (state is DalnoLorState.Empty) return
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.company_detail_executive))
        Spacer(Modifier.height(16.dp))
        when (state) {
            is DalnoLorState.ContentShown -> {
                DalnoLor(Modifier.fillMaxWidth(), state, onClickPerson, onClickShowMore)
            }
            // Empty has already returned above, so this branch only keeps the when covering every
            // state.
            DalnoLorState.Empty -> Unit
            // Before the first load and while reloading, the skeleton stands in as for Loading.
            DalnoLorState.Loading, DalnoLorState.Initial, DalnoLorState.Refreshing -> LoadingSkeleton(Modifier.fillMaxWidth())
            DalnoLorState.Error -> ErrorRetrieveContent(
                Modifier.fillMaxWidth().padding(vertical = 20.dp),
                onClickRetry
            )
            // NotFound gets no retry action, only the warning icon and the not-found text.
            DalnoLorState.NotFound -> ErrorContent(
                Modifier.fillMaxWidth().padding(vertical = 20.dp),
                R.drawable.designkit_ic_warning,
                R.string.error_api_not_found_error_text,
            )
            DalnoLorState.Maintenance -> MaintenanceErrorContent(
                Modifier.fillMaxWidth().padding(vertical = 20.dp),
                onClickRetry
            )
        }
    }
}

/**
 * Takes only ContentShown, so callers must narrow the state first. Every entry in state.executives
 * is drawn, in list order, with no limit on count.
 */
@Composable
fun DalnoLor(
    modifier: Modifier,
    state: DalnoLorState.ContentShown,
    onClickPerson: (String) -> Unit,
    onClickShowMore: () -> Unit,
) {
    Column(
        modifier = modifier.padding(start = 32.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in state.executives) {
            when (item) {
                is ContactPersonState.ContactPerson -> {
                    // The position is optional: for AbsentValue no caption is drawn, and the name
                    // follows the previous spacer directly.
                    when (val label = item.position) {
                        AbsentValue -> Unit
                        is OptionalSome -> Text(
                            text = label.value,
                            style = TextStyles.caption.copy(color = ColorPalette.color05)
                        )
                    }
                    // The click area spans the full width, so a tap anywhere along the row sends
                    // item.personId to onClickPerson.
                    Text(
                        text = item.name,
                        modifier = Modifier.fillMaxWidth().clickable { onClickPerson(item.personId) },
                        style = TextStyles.style07.copy(color = ColorPalette.color01)
                    )
                }
                is ContactPersonState.NoContactPerson -> {
                    when (val label = item.position) {
                        AbsentValue -> Unit
                        is OptionalSome -> Text(
                            text = label.value,
                            style = TextStyles.caption.copy(color = ColorPalette.color05)
                        )
                    }
                    // The name has no click handler and keeps style07's own color instead of
                    // color01, which sets it apart from the tappable names.
                    Text(
                        text = item.name,
                        style = TextStyles.style07
                    )
                }
            }
            // This 8dp gap follows every entry, the last one included.
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(8.dp))
        // The button appears however many executives are listed, even when the list is empty.
        TextButton(
            onClick = { onClickShowMore() },
            modifier = Modifier.fillMaxWidth(),
            content = ShowMoreButtonHolder.showMoreButtonContent
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Every placeholder bar is filled with the same brush. By default that brush comes from
 * shimmerBrush() on each call.
 */
@Composable
fun LoadingSkeleton(modifier: Modifier, brush: Brush = shimmerBrush()) {
    Column(
        modifier = modifier.padding(start = 32.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One placeholder row per entry of the range
            repeat((1..5).count()) {
                Spacer(Modifier.fillMaxWidth().height(16.dp).background(brush))
            }
        }
        Spacer(Modifier.height(16.dp))
        // Sits where the show-more button sits in DalnoLor. There the button is also 16dp
        // below the rows: 8dp after the last item plus 8dp more.
        Spacer(Modifier.fillMaxWidth().height(16.dp).background(brush))
        // Trailing space below the button placeholder.
        Spacer(Modifier.height(16.dp))
    }
}
