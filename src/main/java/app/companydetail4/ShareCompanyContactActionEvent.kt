package app.companydetail4

import app.analytics.event.TrackingEvent

/**
 * Which share option of the company share sheet was tapped.
 */
enum class CompanyDetailTrackingType(val value: String) {
    COMPANY_LINK("company_link"),
    COMPANY_PAGE_URL("company_page_url"),
}

/**
 * A tap on one of the company share sheet's options; the option goes in the type property.
 */
class ShareCompanyContactActionEvent(val type: CompanyDetailTrackingType) : TrackingEvent {
    override val key: String
        get() = "[app] Tap Share Company on Company Detail"

    override val properties: Map<String, String>
        get() = mapOf("type" to type.value)
}
