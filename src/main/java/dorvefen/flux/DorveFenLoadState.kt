/*
 * Actions marking a load's start and its completion; completion carries draft and contact results
 * plus whether a filter applies.
 */
package dorvefen.flux

import app.contactlist.response.AttendedResponse
import app.contactlist.response.DraftResponse
import app.flux.Action

sealed class DorveFenLoadState : Action {
    data object Started : DorveFenLoadState()
    data class Completed(
        val draftResponse: DraftResponse,
        val attendedResponse: AttendedResponse,
        val isFilterApplied: Boolean
    ) : DorveFenLoadState()
}
