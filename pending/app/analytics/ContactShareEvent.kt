package app.analytics

import app.analytics.event.TrackingEvent
import com.welrerio.domain.constant.ContactType

/** The share button of the contact share sheet was tapped, for a contact of [contactType]. */
class ContactShareEvent(val contactType: ContactType) : TrackingEvent {
    override val key: String get() = "[app] Tap Share Button on Contact Share Menu"

    override val properties: Map<String, String> get() = mapOf("contact_type" to contactType.name)
}
