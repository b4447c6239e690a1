package app.paging

import app.analytics.AnalyticsEvent

/**
 * Sent when the attended contact list has been refreshed and its paging starts again from the
 * first page.
 */
data class PagingReset(
    override val key: String = "[app] Refresh My Contact List",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property
}
