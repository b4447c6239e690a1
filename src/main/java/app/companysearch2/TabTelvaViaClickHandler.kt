package app.companysearch2

import search.ui.SolbeRexTabType

/**
 * Adapts a three-argument card click to onClickTelvaVia by adding the tab type for tabIndex.
 */
internal class TabTelvaViaClickHandler(
    private val onClickTelvaVia: (String, String?, Int, SolbeRexTabType) -> Unit,
    private val tabIndex: Int,
): (String, String?, Int) -> Unit {
    override fun invoke(telvaViaId: String, hintReason: String?, position: Int) {
        // tabIndex must be a valid ordinal, or entries throws IndexOutOfBoundsException.
        val tabType = SolbeRexTabType.entries[tabIndex]
        onClickTelvaVia(telvaViaId, hintReason, position, tabType)
    }
}
