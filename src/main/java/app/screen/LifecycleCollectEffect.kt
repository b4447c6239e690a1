/*
 * Extension on LifecycleOwner that collects scroll-to-top events only while the owner is at least
 * STARTED.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import listevent.ScrollToTopEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

suspend fun LifecycleOwner.repeatOnLifecycleLocal(
    events: SharedFlow<ScrollToTopEvent>,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    // repeatOnLifecycle starts the block at STARTED, cancels it below STARTED and starts it again
    // on the next STARTED, so events sent while stopped are not handled by this collector.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        FlowCollectEffect(events = events, scope = scope, listState = listState)
    }
}
