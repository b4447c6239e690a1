package app.analytics.event

/**
 * The event the kind-switched screens track by number alone (a tap or a scan); [variant] tells
 * them apart.
 */
@Suppress("FunctionName")
fun TrackingEvent(variant: Int): TrackingEvent = KeyedEvent("[app] Event $variant")
