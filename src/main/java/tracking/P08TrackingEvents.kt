package tracking

import app.analytics.event.TrackingEvent

// Events of the contact detail screen, its message threads and attachments.

/** An event with a fixed name and no properties. */
open class ContactDetailEvent(name: String) : TrackingEvent {
    override val key: String = "[app] $name"
    override val properties: Map<String, String> get() = emptyMap()
}

class ContactDetailScreenEvent : ContactDetailEvent("Show Contact Detail")
class ThreadMoreLoadEvent : ContactDetailEvent("Load More Message Threads on Contact Detail")
class ContactDeleteDecisionEvent : ContactDetailEvent("Decide Contact Delete")
class ContactOwnerTapEvent : ContactDetailEvent("Tap Contact Owner")
class MessageThreadUserTapEvent : ContactDetailEvent("Tap User in Message Thread")
class BizCardTapEvent : ContactDetailEvent("Tap Business Card in Message")
class CompanyTapEvent : ContactDetailEvent("Tap Company on Contact Detail")
class MentionTapEvent : ContactDetailEvent("Tap Mention in Message")
class ExternalAttendeeTapEvent : ContactDetailEvent("Tap External Attendee")
class ContactHistoryUserTapEvent : ContactDetailEvent("Tap User in Contact History")
class InternalAttendeeTapEvent : ContactDetailEvent("Tap Internal Attendee")

/** An attachment of a contact was tapped; the property is its file extension. */
class ContactAttachmentTapEvent(extension: String) : TrackingEvent {
    override val key: String = "[app] Tap Contact Attachment"
    override val properties: Map<String, String> = mapOf("extension" to extension)
}

/** A message was sent to the given number of users. */
class MessageSentEvent(userCount: Int) : TrackingEvent {
    override val key: String = "[app] Send Message"
    override val properties: Map<String, String> = mapOf("users" to userCount.toString())
}

/** Taps on actions of the attachment preview. */
sealed class TapActionEvent(name: String) : ContactDetailEvent(name) {
    object DownloadAttachmentImage : TapActionEvent("Tap Download Attachment Image")
}

/** The field a search filter is set on. */
enum class FilterType { INDUSTRY }
