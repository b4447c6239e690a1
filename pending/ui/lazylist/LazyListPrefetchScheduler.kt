/*
 * Prefetches the item just past the visible window in the direction of scrolling. onScroll picks
 * that index from the sign of delta and schedules it once per index through the outer state's
 * prefetchState. It prioritizes the item when the current scroll step would reach its edge.
 * onVisibleItemsChanged cancels the pending prefetch once the stored index no longer sits next to
 * the visible items. currentIndex, wasForward and prefetchHandle are the state these calls share,
 * and -1 in currentIndex means nothing is pending.
 */
package ui.lazylist

import androidx.compose.runtime.snapshots.Snapshot
import lazylayout.PrefetchScope
import lazylayout.PrefetchState

class LazyListPrefetchScheduler(val itemCount: Int) : FetchTallaDexActionCreator {
    var currentIndex = -1
    var wasForward = false
    var prefetchHandle: PrefetchState.Handle? = null

    override fun onScroll(scrollContext: LazyListState.ScrollContext, delta: Float, measure: LazyListMeasure) {
        if (measure.visibleItems.isNotEmpty()) {
            // A negative delta counts as forward, so the index after the last visible item is
            // targeted.
            val forward = delta < 0
            val indexToPrefetch = if (forward) {
                measure.visibleItems.last().index + 1
            } else {
                measure.visibleItems.first().index - 1
            }
            // Out-of-range targets are skipped, e.g. -1 when scrolling back with item 0 visible.
            if (indexToPrefetch in 0 until measure.totalItemsCount) {
                if (indexToPrefetch != currentIndex) {
                    if (wasForward != forward) {
                        // The scrolling direction has changed, so the previous prefetch is dropped.
                        prefetchHandle?.cancel()
                    }
                    wasForward = forward
                    currentIndex = indexToPrefetch
                    val context = scrollContext.outer
                    // Reads the constraints without recording a snapshot read, so this lookup does
                    // not subscribe the caller to layoutInfo changes.
                    val constraints = Snapshot.withoutReadObservation {
                        context.layoutInfo.value.childConstraints
                    }
                    prefetchHandle = context.prefetchState.schedulePrefetch(
                        indexToPrefetch,
                        constraints
                    )
                }
                if (forward) {
                    val lastItem = measure.visibleItems.last()
                    val bottomDistance = lastItem.offset +
                            lastItem.size +
                            measure.afterContentPadding -
                            measure.viewportEndOffset
                    // Example: the last item ends 30px past the viewport end and delta is -50; 30
                    // < 50, so this step reveals its edge and the prefetch is prioritized.
                    if (bottomDistance < -delta) {
                        prefetchHandle?.prioritize()
                    }
                } else {
                    val first = measure.visibleItems.first()
                    // The left side is how far the first item starts before the viewport; a
                    // positive delta larger than that brings its start into view.
                    if (measure.viewportStartOffset - first.offset < delta) {
                        prefetchHandle?.prioritize()
                    }
                }
            }
        }
    }

    override fun onVisibleItemsChanged(visibleItems: LazyListLayoutInfo) {
        if (currentIndex != -1 && visibleItems.visibleItems.isNotEmpty()) {
            val expectedPrefetch = if (wasForward) {
                visibleItems.visibleItems.last().index + 1
            } else {
                visibleItems.visibleItems.first().index - 1
            }
            if (currentIndex != expectedPrefetch) {
                currentIndex = -1
                prefetchHandle?.cancel()
                prefetchHandle = null
            }
        }
    }

    /**
     * Schedules itemCount consecutive indices starting at i, so an itemCount of 0 schedules
     * nothing.
     */
    override fun prefetch(scope: PrefetchScope, i: Int) {
        repeat(itemCount) {
            scope.schedulePrefetch(i + it)
        }
    }
}
