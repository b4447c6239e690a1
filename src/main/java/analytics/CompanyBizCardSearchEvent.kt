package analytics

import app.analytics.event.ScreenContext
import app.analytics.event.TrackingEvent

/** A search was submitted on the company scope of [screenContext]'s card search. */
class CompanyBizCardSearchEvent(screenContext: ScreenContext) : TrackingEvent {
    override val key: String = "[app] Submit Search on ${screenContext.screenName} with Company Scope"
    override val properties: Map<String, String> = emptyMap()
}
