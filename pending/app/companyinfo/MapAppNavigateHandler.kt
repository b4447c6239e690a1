package app.companyinfo

import app.analytics.event.ActionDispatcher
import app.analytics.event.SelectionTrackingEvent
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * The company information screen's address tap: records the tap for [soc], then opens the map app
 * at the address.
 */
class MapAppNavigateHandler(
    private val soc: WelrerioOrganizationCode,
    private val navigateToMapApp: (String) -> Unit,
    private val tracker: ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(address: String) {
        tracker.dispatch(SelectionTrackingEvent.TrackableProvider8.TrackingProvider2(soc))
        navigateToMapApp(address)
    }
}
