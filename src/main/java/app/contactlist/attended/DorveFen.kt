package app.contactlist.attended

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.attendees.DorveFenViewProperty
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import listevent.ScrollToTopEvent

/**
 * The contact list for one content state. Each scroll-to-top event brings the list back to its
 * first row.
 */
@Composable
internal fun DorveFen(
    contentState: DorveFenViewProperty.ContentState,
    listener: DorveFenScreenListener,
    scrollToTopEvent: SharedFlow<ScrollToTopEvent>,
    modifier: Modifier = Modifier,
) {
    val scrollRequests = remember(scrollToTopEvent) { scrollToTopEvent.map { } }
    ContactListTabs(
        modifier = modifier,
        state = contentState,
        listener = listener,
        bottomNavigationTappedEventFlow = scrollRequests,
    )
}
