package virtualcard.exchangehistory

import android.content.Context
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.virtualcard.sendback.ContactsState

/**
 * One-shot layout listener. It scrolls to the item whose outgoingId matches the fragment's
 * outgoingHistoryId, then unregisters.
 */
class ScrollToHighlightListener(
    private val fragment: VirtualCardExchangeHistoryFragment,
    private val items: List<ExchangeHistoryItem>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // When the list is not being shown, it gives up and unregisters so it stops firing on
        // every layout.
        if (fragment.virtualCardExchangeHistoriesFetchStore.liveData.value !is ContactsState.Success) {
            fragment.binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        val linearLayoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
        val firstItem = linearLayoutManager.findViewByPosition(0)
        // Row 0 is not laid out yet, so it stays registered and retries on the next layout pass.
        if (firstItem == null || firstItem.height == 0) {
            return
        }
        val scrollTo = items.indexOfFirst { item ->
            if (item is ExchangeHistoryItem.Outgoing) {
                item.outgoingHistoryId == fragment.outgoingHistoryId.toString()
            } else {
                false
            }
        }

        // -1 means no match. There is no scroll, but the listener still unregisters.
        if (scrollTo >= 0) {
            linearLayoutManager.startSmoothScroll(
                HighlightSmoothScroller(firstItem.height, fragment.requireContext()).apply {
                    targetPosition = scrollTo
                }
            )
        }

        fragment.binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Snaps the target to the top, then leaves cutTop px above it. For example, boxStart 0,
     * viewStart 500 and cutTop 48 give dt -452, so the item stops at 48.
     */
    class HighlightSmoothScroller(
        private val cutTop: Int, // 選択アイテムをスクロールさせる際に切り捨てる画面上部の px 数
        context: Context
    ) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            return super.calculateDtToFit(
                viewStart - cutTop,
                viewEnd,
                boxStart,
                boxEnd,
                snapPreference
            )
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
