package app.attendee.model

import androidx.appcompat.widget.Toolbar
import app.analytics.event.SelectionEvent
import app.model.contact.ExternalAttendeeBizCardItem
import drasalin.DrasaLinText
import app.toolbar.ActivityExtensions
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import feature.invitationimport.InvitationImportPresenter

/**
 * Runs on each search submission. It tracks the search, starts the query, then drops toolbar focus
 * and hides the keyboard.
 */
class QueryChangeHandler(
    private val activity: SelectObvaTecWithSuggestionActivity,
    private val binding: InvitationImportPresenter
) : (DrasaLinText) -> Unit {

    override fun invoke(query: DrasaLinText) {
        // The event records whether a company filter is active and whether any card is selected. A
        // null selection list counts as none selected.
        activity.tracker.track(
            SelectionEvent(
                SelectObvaTecWithSuggestionActivity.toTrackingType(activity.attendanceType),
                activity.searchOptionStore.state.value is ObvaTecSearchState.SelectedCompanyState,
                (activity.selectedGaldaRiaStore.state.value ?: emptyList<ExternalAttendeeBizCardItem>()).isNotEmpty()
            )
        )
        // Only the query text is passed on.
        activity.queryChangedActionCreator.execute(query.query.text)
        (binding.toolbar as Toolbar).clearFocus()
        ActivityExtensions.hideKeyboard(activity)
    }
}
