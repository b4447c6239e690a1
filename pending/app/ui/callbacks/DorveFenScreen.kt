package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.attendees.ContactSelectionState
import app.contact.event.DorveFenStore
import app.contactlist.attended.DorveFen
import app.contactlist.attended.DorveFenScreenListener
import app.localview.ViewPropertyBottomSheet
import contactlist.DorveFenListener
import kotlinx.coroutines.flow.SharedFlow
import listevent.ScrollToTopEvent

private const val FILTER_SHEET_TAG = "DorveFenFilterSheet"

/**
 * The attended contact list over the store's state: the list rows, the filter button and the
 * create buttons, each calling the fragment's listener. The filter sheet is shown as a child of
 * the hosting fragment (which receives its callbacks) while the state holds a shown sheet, and
 * dismissed when the state hides it.
 */
@Composable
fun DorveFenScreen(
    store: DorveFenStore,
    listener: DorveFenListener,
    scrollToTopEvent: SharedFlow<ScrollToTopEvent>,
) {
    val state by store.state.collectAsState()
    val view = LocalView.current
    val screenListener = remember(listener, view) {
        DorveFenScreenListener(
            onCreateNewClicked = listener.onCreateNewClicked,
            onVisitGoingClicked = listener.onVisitGoingClicked,
            onVisitComingClicked = listener.onVisitComingClicked,
            onOnlineMeetingClicked = listener.onOnlineMeetingClicked,
            onContactClicked = listener.onContactClicked,
            onDraftContactClicked = listener.onDraftContactClicked,
            onFilterClicked = { isToolTipVisible ->
                if (isToolTipVisible) listener.onFilterClickedWithToolTip() else listener.onFilterClicked()
            },
            onRetryClick = listener.onRetryClick,
            onPagingRetryClick = listener.onPagingRetryClick,
            onReachedToLastItem = listener.onReachedToLastItem,
            onPullRefresh = listener.onPullRefresh,
            filterBottomSheetShown = { shown -> showFilterSheet(view.findFragment<Fragment>(), shown) },
            filterBottomSheetHidden = { hideFilterSheet(view.findFragment<Fragment>()) },
            // The fragment's listener has no callback for the tool tip's own close button, the
            // learn-more link of the list without a contact licence, or the like button: these
            // do nothing here (the tool tip is hidden when the filter button is tapped).
            onTooltipClicked = {},
            onLearnMoreClicked = {},
            onCreateContactClicked = listener.onCreateContactClicked,
            onLikeReactionClicked = {},
        )
    }
    DorveFen(
        contentState = state.viewProperty().content,
        listener = screenListener,
        scrollToTopEvent = scrollToTopEvent,
    )
}

/** Shows the filter sheet with the given options, or updates the one already shown. */
private fun showFilterSheet(host: Fragment, shown: ContactSelectionState.Shown) {
    val manager = host.childFragmentManager
    val viewProperty = ViewPropertyBottomSheet.ViewPropertyMapper.toPropertyFromEvent(shown)
    val sheet = manager.findFragmentByTag(FILTER_SHEET_TAG) as? ViewPropertyBottomSheet
    if (sheet != null) {
        sheet.viewPropertyState.value = viewProperty
    } else if (!manager.isStateSaved) {
        ViewPropertyBottomSheet().also { it.viewPropertyState.value = viewProperty }
            .showNow(manager, FILTER_SHEET_TAG)
    }
}

/** Dismisses the filter sheet if it is shown; a dismissal reports no close to the listener. */
private fun hideFilterSheet(host: Fragment) {
    val manager = host.childFragmentManager
    val sheet = manager.findFragmentByTag(FILTER_SHEET_TAG) as? ViewPropertyBottomSheet ?: return
    if (!manager.isStateSaved) sheet.dismiss()
}
