/*
 * Suspends a coroutine until the feed list stops scrolling. On the first idle state it unregisters
 * itself and resumes the continuation; every other scroll state is ignored.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import newsfeed.binding.HomeBinding

/**
 * Resumes the waiting coroutine once scrolling has stopped.
 */
class ScrollIdleListener(
    private val binding: HomeBinding,
    private val continuation: Continuation<Unit>

) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Removal comes first, so no later idle event resumes the continuation twice.
                binding.recyclerView.removeOnScrollListener(this)
                continuation.resume(Unit)
            }

            else -> return
        }
    }
}
