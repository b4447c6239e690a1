/*
 * Bundles the contact list screen's callbacks into one value that is passed down to DorveFen, so
 * the UI invokes these lambdas instead of handling the events itself.
 */
package app.contactlist.attended

import app.attendees.ContactDraftId
import app.attendees.ContactSelectionState
import com.welrerio.domain.entity.ContactId

/**
 * onFilterClicked takes a Boolean; the bottom-sheet pair reports showing with its selection state
 * and then hiding; the other callbacks carry a ContactId, a ContactDraftId or nothing.
 */
internal data class DorveFenScreenListener(
    val onCreateNewClicked: () -> Unit,
    val onVisitGoingClicked: () -> Unit,
    val onVisitComingClicked: () -> Unit,
    val onOnlineMeetingClicked: () -> Unit,
    val onContactClicked: (ContactId) -> Unit,
    val onDraftContactClicked: (ContactDraftId) -> Unit,
    val onFilterClicked: (Boolean) -> Unit,
    val onRetryClick: () -> Unit,
    val onPagingRetryClick: () -> Unit,
    val onReachedToLastItem: () -> Unit,
    val onPullRefresh: () -> Unit,
    val filterBottomSheetShown: (ContactSelectionState.Shown) -> Unit,
    val filterBottomSheetHidden: () -> Unit,
    val onTooltipClicked: () -> Unit,
    val onLearnMoreClicked: () -> Unit,
    val onCreateContactClicked: () -> Unit,
    val onLikeReactionClicked: (ContactId) -> Unit,
)
