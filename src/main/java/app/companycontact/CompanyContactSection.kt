/*
 * Renders the executives section of a company from a DalnoLorState: a list with a see-all link
 * once loaded, a loading indicator while initial, loading or refreshing, a retry on error, and one
 * shared empty notice for the empty, not-found and maintenance states. ExecutiveRow draws one
 * person and wires a tap only for entries that carry a person id.
 */
package app.companycontact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.companyinfo.SectionTitle
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.LoadingContent
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.component.ItemSeparator
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R
import domain.state.ContactPersonState
import domain.state.DalnoLorState
import option.OptionalSome

/**
 * 企業詳細の役員セクション: the executives by name and position; one with a person record opens it.
 * Below them a link opens the full executive list. A failed load offers a retry.
 */
@Composable
fun CompanyContactSection(
    modifier: Modifier,
    state: DalnoLorState,
    onExecutiveClick: (String) -> Unit,
    onSeeAllClick: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = getStringRes(R.string.company_detail_executive))
        when (state) {
            is DalnoLorState.ContentShown -> {
                // filterIsInstance keeps only ContactPersonState entries and drops any other
                // element type; every kept person is followed by a separator, the last one
                // included.
                state.executives.filterIsInstance<ContactPersonState>().forEach { person ->
                    ExecutiveRow(person, onExecutiveClick)
                    ItemSeparator(Modifier.padding(horizontal = 16.dp))
                }
                // The see-all link shows even when no executive passed the filter.
                Text(
                    text = getStringRes(R.string.company_detail_executive_see_all_text),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onSeeAllClick).padding(16.dp),
                    style = TextStyles.style07,
                )
            }
            // Refreshing replaces the current list with the loading indicator instead of keeping
            // it on screen.
            DalnoLorState.Initial,
            DalnoLorState.Loading,
            DalnoLorState.Refreshing -> LoadingContent(Modifier.fillMaxWidth())
            DalnoLorState.Error -> ErrorRetrieveContent(
                modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                onRetry = onRetry,
            )
            DalnoLorState.Empty,
            DalnoLorState.NotFound,
            DalnoLorState.Maintenance -> Text(
                text = getStringRes(R.string.company_detail_executive_list_empty_text),
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

@Composable
private fun ExecutiveRow(person: ContactPersonState, onExecutiveClick: (String) -> Unit) {
    // Both variants expose a name and a position, so they are read into one Pair and destructured.
    val (name, position) = when (person) {
        is ContactPersonState.ContactPerson -> person.name to person.position
        is ContactPersonState.NoContactPerson -> person.name to person.position
    }
    // Only a ContactPerson gets a click handler, which hands its personId to onExecutiveClick; a
    // NoContactPerson row does nothing on tap.
    val rowModifier = when (person) {
        is ContactPersonState.ContactPerson -> Modifier.clickable { onExecutiveClick(person.personId) }
        is ContactPersonState.NoContactPerson -> Modifier
    }
    // The click modifier comes before the padding, so the whole padded row area is tappable.
    Column(modifier = rowModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text = name, style = TextStyles.style07)
        // The position line appears under the name only when it is present.
        if (position is OptionalSome) Text(text = position.value)
    }
}
