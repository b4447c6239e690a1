package virtualcard.exchangehistory

import androidx.lifecycle.Observer
import app.virtualcard.sendback.ContactsState

/**
 * Feeds items to the Epoxy controller. The first-page check reads the fetch store's state, not
 * these items, so only a first page schedules the scroll.
 */
class ExchangeHistoryObserver(private val fragment: VirtualCardExchangeHistoryFragment) : Observer<List<ExchangeHistoryItem>> {
    override fun onChanged(items: List<ExchangeHistoryItem>) {
        fragment.virtualCardExchangeHistoryListEpoxyController.setData(items)

        // 首ページの場合
        if (fragment.virtualCardExchangeHistoriesFetchStore.liveData.value.let { it is ContactsState.Success && it.pageNumber.isFirst }) {
            // highlightになっているkeyを探す
            val highlightItem = items.find { it is ExchangeHistoryItem.Outgoing && it.highlighted }

            // あれば、そのkeyに向けスクロール
            if (highlightItem != null) {
                // Row heights are only known after layout, so the scroll waits for it; the
                // listener unregisters itself.
                fragment.binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollToHighlightListener(fragment, items)
                )
            }
        }
    }
}
