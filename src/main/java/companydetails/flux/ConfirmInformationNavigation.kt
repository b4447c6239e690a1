package companydetails.flux

import app.companydetail2.DataSourceInfo
import flux.Dispatcher

/**
 * Keeps the Dispatcher private and dispatches through it only in [execute].
 */
class ConfirmInformationNavigation(private val dependencies: Dispatcher) {
    /** Shows the information source dialog for [properties]. */
    fun execute(properties: DataSourceInfo) {
        dependencies.dispatch(ConfirmInformationDataSourceAction(properties))
    }
}
