package app.userdetail.telvavia

import app.navigation2.SearchResultItem
import app.ui.callbacks2.GaldaRiaItem

/**
 * Passes each emitted page to showBizCards, together with the page index the load started from.
 */
class GaldaRiaResultHandler(
    private val presenter: ApiErrorHandler,
    private val mode: Int,
) : (List<SearchResultItem<GaldaRiaItem>>) -> Unit {
    @Suppress("RedundantSamConstructor", "Deprecation")
    override operator fun invoke(value: List<SearchResultItem<GaldaRiaItem>>): Unit = with(presenter) {
        showBizCards(mode, value)
    }
}
