/*
 * Turns scroll-to-top events into list scrolls: each event collected from the shared flow starts a
 * coroutine in the given scope that jumps the list to its first item.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState
import listevent.ScrollToTopEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal suspend fun FlowCollectEffect(
    events: SharedFlow<ScrollToTopEvent>,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    // collect suspends until the calling coroutine is cancelled, so the caller must run this in a
    // coroutine it is willing to keep busy.
    events.collect(ScrollTriggerCollector(scope = scope, listState = listState))
}

private class ScrollTriggerCollector(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : FlowCollector<ScrollToTopEvent> {
    /**
     * emit launches and returns at once, so collection never waits for a scroll, and close events
     * can run several scroll coroutines at the same time within scope's lifetime.
     */
    override suspend fun emit(value: ScrollToTopEvent) {
        scope.launch { ScrollToTopEffect(listState) }
    }
}
