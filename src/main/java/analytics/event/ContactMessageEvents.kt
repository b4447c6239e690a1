package analytics.event

import app.analytics.event.TrackingEvent

/** The delete item of a contact message's menu was tapped (thread or reply). */
class DeleteMessageEvent : TrackingEvent {
    override val key: String = "[app] Tap Delete Contact Message"
    override val properties: Map<String, String> = emptyMap()
}

/** Deleting a contact message thread started. */
class DeleteThreadEvent : TrackingEvent {
    override val key: String = "[app] Delete Contact Message Thread"
    override val properties: Map<String, String> = emptyMap()
}

/** Deleting a contact message reply started. */
class DeleteReplyEvent : TrackingEvent {
    override val key: String = "[app] Delete Contact Message Reply"
    override val properties: Map<String, String> = emptyMap()
}

/** The edit item of a contact message's menu was tapped. */
class EditMessageEvent : TrackingEvent {
    override val key: String = "[app] Tap Edit Contact Message"
    override val properties: Map<String, String> = emptyMap()
}

/** An edited contact message was saved: which of text, mentions and attachments changed. */
class EditFlagsEvent(
    isTextChanged: Boolean,
    isMentionChanged: Boolean,
    isAttachmentChanged: Boolean,
) : TrackingEvent {
    override val key: String = "[app] Save Edited Contact Message"
    override val properties: Map<String, String> = mapOf(
        "isTextChanged" to isTextChanged.toString(),
        "isMentionChanged" to isMentionChanged.toString(),
        "isAttachmentChanged" to isAttachmentChanged.toString(),
    )
}

/** A contact message was copied; isSelfMessage tells whether the signed-in user wrote it. */
class SelfCheckEvent(isSelfMessage: Boolean) : TrackingEvent {
    override val key: String = "[app] Copy Contact Message"
    override val properties: Map<String, String> = mapOf("isSelfMessage" to isSelfMessage.toString())
}
