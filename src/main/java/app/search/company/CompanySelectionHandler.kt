/*
 * Handles a tap on a search result. It runs the company click handler first, then dispatches a
 * CompanySearchResultTapEvent carrying the tapped row's index.
 */
package app.search.company

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanySearchResultTapEvent
import qrcode.content.ContentItemEvent

internal class CompanySelectionHandler(
    private val companyClickHandler: (ContentItemEvent.ContentItem) -> Unit,
    private val dispatcher: ActionDispatcher,
) : (ContentItemEvent.ContentItem, Int) -> Unit {

    override operator fun invoke(
        company: ContentItemEvent.ContentItem,
        index: Int,
    ) {
        companyClickHandler(company)
        val tapEvent = CompanySearchResultTapEvent(index)
        dispatcher.dispatch(tapEvent)
    }
}
