/*
 * Waits for the feed list to stop scrolling, then sets its top padding to the given value while
 * keeping the other three sides. It then resumes a suspended coroutine, so the caller continues
 * only once the list has settled.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import newsfeed.binding.HomeBinding

/**
 * Applies the top padding once scrolling has stopped, then resumes the waiting coroutine.
 */
class FeedPaddingListener(
    private val binding: HomeBinding,
    private val topPadding: Int,
    private val continuation: Continuation<Unit>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    topPadding,
                    binding.recyclerView.paddingRight,
                    binding.recyclerView.paddingBottom,
                )
                // The listener is removed before resuming, so a later idle event cannot resume the
                // same continuation a second time.
                binding.recyclerView.removeOnScrollListener(this)
                continuation.resume(Unit)
            }

            else -> return
        }
    }
}
