package contactlist

import com.welrerio.domain.entity.ContactId
import model.AttendedContactDraftId

/**
 * The attended contact list screen's callbacks, in the order the screen's fragment passes them.
 * The two bottom sheet callbacks differ only in whether the tool tip on the filter button is
 * still shown when the sheet is opened.
 */
data class DorveFenListener(
    val onCreateNewClicked: () -> Unit,
    val onVisitGoingClicked: () -> Unit,
    val onVisitComingClicked: () -> Unit,
    val onOnlineMeetingClicked: () -> Unit,
    val onContactClicked: (ContactId) -> Unit,
    val onDraftContactClicked: (AttendedContactDraftId) -> Unit,
    val onPullRefresh: () -> Unit,
    val onRetryClick: () -> Unit,
    val onFilterClickedWithToolTip: () -> Unit,
    val onFilterClicked: () -> Unit,
    val onReachedToLastItem: () -> Unit,
    val onSearchClicked: () -> Unit,
    val onCloseBottomSheet: () -> Unit,
    val onPagingRetryClick: () -> Unit,
    val onSearch: () -> Unit,
    val onCreateContactClicked: () -> Unit,
    val onClearSearch: () -> Unit,
)
