/*
 * Wraps a URL callback that always runs first; a tracking event carrying the company's soc follows
 * only when the state shows content.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyDetailEvent3
import app.companydetail.ui.CompanyDetailState

class UrlClickHandler(
    private val urlCallback: (String) -> Unit,
    private val companyState: CompanyDetailState,
    private val eventBus: ActionDispatcher
) : (String) -> Unit {
    override fun invoke(url: String) {
        urlCallback(url)
        // The state checked here is the one captured when the handler was built, so in other
        // states the URL is passed on but nothing is tracked.
        if (companyState is CompanyDetailState.ContentShown) {
            eventBus.dispatch(CompanyDetailEvent3.TrackableProvider8(companyState.soc))
        }
    }
}
