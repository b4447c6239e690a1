package app.analytics.event

/**
 * A phone number of a person was tapped to call it.
 */
internal class CallRequest(isWeb: Boolean, telType: String) :
    TrackingEvent by EventWithProperties(
        key = "[app] Tap Call on Person Detail",
        params = mapOf("isWEB" to isWeb.toString(), "telType" to telType),
    )
