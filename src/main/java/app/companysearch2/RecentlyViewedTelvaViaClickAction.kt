package app.companysearch2

import search.ui.ViewedTelvaViaViewProperty

/**
 * A tap on a recently viewed card: hands its card id, its person id (null when it has none) and its
 * row index to [onClick].
 */
class RecentlyViewedTelvaViaClickAction(
    val onClick: (String, String?, Int) -> Unit,
    val telvaVia: ViewedTelvaViaViewProperty,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        onClick(telvaVia.telvaViaId, telvaVia.personId, index)
    }
}
