package app.analytics.event

import app.companydetail.ui.CompanyDetailState

/**
 * Taps and views on the SOC company detail screen. Where the screen shows a company, its
 * organization code is sent with the event.
 */
class CompanyDetailSocEvent(
    override val key: String,
    override val properties: Map<String, String> = emptyMap(),
) : TrackingEvent {

    constructor(key: String, state: CompanyDetailState) : this(key, organizationProperties(state))

    companion object {
        /** Empty unless the state shows a company. */
        fun organizationProperties(state: CompanyDetailState): Map<String, String> =
            (state as? CompanyDetailState.ContentShown)
                ?.let { mapOf("welrerioOrganizationCode" to it.organizationCode.value) }
                ?: emptyMap()
    }
}
