package app.companyv2

import companydetail.flux.CompanyUnavailableAction
import dispatcher.Dispatcher

/**
 * Tells the company detail (SOC) store that the company can't be shown there, when the screen was
 * opened by organization code outside the locales the company database serves.
 */
class CompanyV2UnavailableActionCreator(private val dispatcher: Dispatcher) {
    fun notifyUnavailable() {
        dispatcher.dispatch(CompanyUnavailableAction)
    }
}
