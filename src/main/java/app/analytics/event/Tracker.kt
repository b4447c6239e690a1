/*
 * Declares the tracker contract of start, track, flush and stop, where track takes a
 * TrackingEvent, and nests a sealed set of screen events whose key and properties are fixed when
 * each is built.
 */
package app.analytics.event

import com.welrerio.domain.entity.CompanyId

interface Tracker {
    fun start()
    fun track(event: TrackingEvent)
    fun flush()
    fun stop()

    /** Screens opened and screen taps, named by the screen; a company's screens carry its id. */
    sealed class Screen(
        override val key: String,
        override val properties: Map<String, String> = emptyMap(),
    ) : TrackingEvent {
        class BizCardingCompanyDetail(companyId: CompanyId) :
            Screen("[app] Opened Company Detail", mapOf("company_id" to companyId.toString()))

        class BizCardingCompanyDetailTelvaViaSection(companyId: CompanyId) :
            Screen("[app] Opened TelvaVia Section on Company Detail", mapOf("company_id" to companyId.toString()))

        // As an object with no map argument, this screen sends the default empty properties, so it
        // carries no company_id.
        object CompanyDetailOpportunitySetting : Screen("[app] Opened Opportunity Section on Company Detail")

        class SettingNoticeCompany(companyId: CompanyId) :
            Screen("[app] Tap Follow Button on Company Detail Header", mapOf("company_id" to companyId.toString()))
    }
}
