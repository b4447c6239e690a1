package app.analytics.event

import com.welrerio.domain.entity.Uuid

/**
 * The daily following contact list opened by the signed-in user ([uuid]).
 */
class CurrentUserEvent(uuid: Uuid) : TrackingEvent {
    override val key: String = "[app] Open Daily Following Contact List"
    override val properties: Map<String, String> = mapOf("uuid" to uuid.userUuid)
}
