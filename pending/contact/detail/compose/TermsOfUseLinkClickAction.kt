package contact.detail.compose

import app.analytics.event.TermsOfUseLinkTapEvent
import app.analytics.event.Tracker
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * The terms of use link of the executive list's resale notice: the tap is tracked for the
 * company's [organizationCode], then [openTermsOfUse] opens the terms.
 */
class TermsOfUseLinkClickAction(
    private val organizationCode: WelrerioOrganizationCode,
    private val openTermsOfUse: () -> Unit,
    private val tracker: Tracker,
) : () -> Unit {
    override fun invoke() {
        tracker.track(TermsOfUseLinkTapEvent(organizationCode))
        openTermsOfUse()
    }
}
