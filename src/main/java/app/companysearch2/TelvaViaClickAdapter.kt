package app.companysearch2

import search.ui.SolbeRexTabType

private class TelvaViaClickAdapter(
	private val onClickTelvaVia: (
		telvaViaId: String,
		displayName: String?,
		currentTabListPosition: Int,
		onClickSearchResult: SolbeRexTabType,
	) -> Unit,
	private val itemIndex: Int,
) : (String, String?, Int) -> Unit {
	/**
	 * currentTabListPosition is forwarded unchanged; the tab comes only from itemIndex.
	 */
	override fun invoke(telvaViaId: String, displayName: String?, currentTabListPosition: Int) {
		// itemIndex is used as an ordinal into the SolbeRexTabType entries; a value outside
		// that range throws.
		val onClickSearchResult = SolbeRexTabType.entries[itemIndex]

		onClickTelvaVia(telvaViaId, displayName, currentTabListPosition, onClickSearchResult)
	}
}
