package app.contactlist.attended

import app.attendees.ContactDraftId
import app.attendees.ContactSelectionState
import contactitem.ContactId2

/**
 * Gathers every screen callback into one parameter. onFilterClicked takes a Boolean,
 * filterBottomSheetShown takes the state to show, and the contact callbacks take the clicked id.
 */
internal data class DorveFenScreenListener(
    val onCreateNewClicked: () -> Unit,
    val onVisitGoingClicked: () -> Unit,
    val onVisitComingClicked: () -> Unit,
    val onOnlineMeetingClicked: () -> Unit,
    val onContactClicked: (ContactId2) -> Unit,
    val onDraftContactClicked: (ContactDraftId) -> Unit,
    val onFilterClicked: (Boolean) -> Unit,
    val onRetryClick: () -> Unit,
    val onPagingRetryClick: () -> Unit,
    val onReachedToLastItem: () -> Unit,
    val onPullRefresh: () -> Unit,
    val filterBottomSheetShown: (ContactSelectionState.ShownState) -> Unit,
    val filterBottomSheetHidden: () -> Unit,
    val onTooltipClicked: () -> Unit,
    val onLearnMoreClicked: () -> Unit,
    val onCreateContactClicked: () -> Unit,
    val onLikeReactionClicked: (ContactId2) -> Unit,
)
