package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

/** The terms of use link tapped in the resale notice of the executive list of [organizationCode]. */
class TermsOfUseLinkTapEvent(val organizationCode: WelrerioOrganizationCode) : TrackingEvent {
    override val key get() = "[app] Tap Terms of Use on Executive List"
    override val properties get() = mapOf("organizationCode" to organizationCode.toString())
}
