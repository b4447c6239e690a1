/*
 * Builds and updates the contact list state. The companion derives the starting paging state from
 * the first draft and list responses, and reduce swaps in a new filter sheet state. reduce keeps
 * the paging data and, only when the list is shown, refreshes the sheet's view property through
 * the mapper.
 */
package app.contact.sheet

import app.attendees.DorveFenMapper
import app.attendees.DorveFenViewProperty
import app.attendees.response.AttendedResponse
import app.attendees.response.DraftResponse
import app.auth.PageNumber
import paging.state.PageState

class ContactSheetReducer(
    val viewMapper: DorveFenMapper
) {
    companion object {
        fun buildInitialState(draftResponse: DraftResponse, listResponse: AttendedResponse): Pair<PageState, List<AttendedResponse.Loaded>> {
            // Both responses must succeed; otherwise no page counts as loaded and the history
            // stays empty.
            return if (draftResponse is DraftResponse.Success && listResponse is AttendedResponse.Loaded) {
                // Page 1 is already loaded, so when more contacts exist the state waits for the
                // page after 1.
                val pageState = if (listResponse.contacts.hasNext) {
                    PageState.WaitForNextLoad(PageNumber(1).next)
                } else {
                    PageState.ReachedToLastPage
                }
                return Pair(pageState, listOf(listResponse))
            } else {
                Pair(PageState.FirstPageNotLoaded, emptyList())
            }
        }
    }

    fun reduce(currentState: ContactListState.Loaded, bottomSheetState: ContactFilterState): ContactListState.Loaded {
        val cVp = currentState.viewProperty
        return ContactListState.Loaded(
            pagingState = currentState.pagingState,
            pagingHistory = currentState.pagingHistory,
            bottomSheetState = bottomSheetState,
            viewProperty = when (val cVpContent = cVp.content) {
                is DorveFenViewProperty.ContentState.ListShown -> {
                    cVp.copy(
                        content = cVpContent.copy(
                            bottomSheetViewProperty = viewMapper.bottomSheetMapper.toViewState(bottomSheetState)
                        )
                    )
                }
                // These screens have no bottom sheet view to refresh, so the view property is
                // reused while bottomSheetState is still replaced.
                DorveFenViewProperty.ContentState.NoContactLicenseError,
                DorveFenViewProperty.ContentState.Loading,
                DorveFenViewProperty.ContentState.ServiceUnavailableError,
                DorveFenViewProperty.ContentState.NetworkError,
                DorveFenViewProperty.ContentState.CommonApiError,
                DorveFenViewProperty.ContentState.UnknownError -> cVp
            }
        )
    }
}
