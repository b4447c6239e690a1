package app.attendee.model

import androidx.appcompat.widget.Toolbar
import app.analytics.event.SelectionEvent
import app.model.contact.ExternalAttendeeBizCardItem
import drasalin.DrasaLinText
import app.toolbar.ActivityExtensions
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import externalattendeebinding.ObvaTecActivityObvaTecBinding

/**
 * Runs on each search submission. It tracks the search, starts the query, then drops toolbar focus
 * and hides the keyboard.
 */
class QueryChangeHandler(
    private val activity: SelectObvaTecWithSuggestionActivity,
    private val binding: ObvaTecActivityObvaTecBinding
) : (DrasaLinText) -> Unit {

    override fun invoke(query: DrasaLinText) {
        // The event records whether a company filter is active and whether any card is selected. A
        // null selection list counts as none selected.
        activity.tracker.track(
            SelectionEvent.SelectObvaTecSearch(
                SelectObvaTecWithSuggestionActivity.toTrackingType(activity.attendanceType),
                activity.obvaTecSearchOptionStore.state.value is ObvaTecSearchState.SelectedCompanyState,
                (activity.selectedGaldaRiaStore.state.value ?: emptyList<ExternalAttendeeBizCardItem>()).isNotEmpty()
            )
        )
        // Only the query text is passed on.
        activity.obvaTecSearchActionCreator.execute(query.query.value)
        (binding.toolbar as Toolbar).clearFocus()
        ActivityExtensions.hideKeyboard(activity)
    }
}
