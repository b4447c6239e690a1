package app.solberex

import app.location.LocaleSetting
import app.navigation2.ValueHolder
import app.ui.callbacks2.GaldaRiaItem

/**
 * The paging state of a card search whose result rows can be ticked: whether another page follows,
 * how many pages have arrived, and the presenter that shows the rows.
 */
class SearchResultsState(val presenter: Presenter) {
    var hasNext: Boolean = false
    var loadState: LoadState = LoadState()

    /** Pending until the first page with results has arrived. */
    class LoadState(val loadedPages: Int = 0) {
        val isPending: Boolean get() = loadedPages == 0

        fun next(): LoadState = LoadState(loadedPages + 1)
    }

    interface Presenter {
        /** The ticked cards; null until the screen listens. */
        val selectionListener: SelectionListener?
        val localeSetting: LocaleSetting

        fun getController(): Controller
    }

    /** The result list: an empty row, or the cards with their ticks. */
    interface Controller {
        fun showEmptyState(drawableRes: Int, titleRes: Int, messageRes: Int = 0)

        fun setItems(items: List<ValueHolder<GaldaRiaItem>>)
    }

    fun interface SelectionListener {
        /** The ids of the cards ticked so far. */
        fun getSelectedIds(): Collection<String>
    }
}
