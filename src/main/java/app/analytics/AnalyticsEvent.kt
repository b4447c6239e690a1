package app.analytics

import app.analytics.event.TrackingEvent

/**
 * An analytics event of this package. Its events give their map either as [property] or as
 * [properties]; each name reads the other.
 */
interface AnalyticsEvent : TrackingEvent, command.Command {
    val property: Map<String, String>
        get() = properties

    override val properties: Map<String, String>
        get() = property

    fun category(): EventType = EventType.VIEW
}
