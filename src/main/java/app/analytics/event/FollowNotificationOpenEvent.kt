package app.analytics.event

/**
 * A push notification about a followed person opened: who opened it ([uuid]) and the person.
 */
class FollowNotificationOpenEvent(uuid: String, personId: String) : TrackingEvent {
    override val key: String = "[app] Open Follow Push Notification"
    override val properties: Map<String, String> = mapOf("uuid" to uuid, "personId" to personId)
}
