/*
 * Actions that a store reduces while it loads draft and attended responses. A first fetch starts
 * and then either completes with both responses plus filter and tooltip flags, or fails. Page
 * loads start and complete per page number. Skipped is sent when nothing is fetched.
 */
package dorvefen.flux

import app.auth.PageNumber
import app.attendees.response.AttendedResponse
import app.attendees.response.DraftResponse
import app.store.Action

internal sealed class DorveFenAction: Action {
    data object FetchStarted: DorveFenAction()
    data class FetchCompleted(
        val draftResponse: DraftResponse,
        val attendedResponse: AttendedResponse,
        val isFilterApplied: Boolean,
        val isToolTipVisible: Boolean,
    ) : DorveFenAction()
    /**
     * Carries the page being attempted, so the completion can be matched to it by pageNumber.
     */
    data class PagingStarted(val tryLoadingPage: PageNumber) : DorveFenAction()
    data class PagingCompleted(
        val pageNumber: PageNumber,
        val response: AttendedResponse,
    ) : DorveFenAction()
    data object FetchFailed : DorveFenAction()
    /** The attended list is off for this user, so nothing is fetched. */
    data object Skipped : DorveFenAction()
}
