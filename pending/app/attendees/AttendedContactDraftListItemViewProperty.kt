package app.attendees

import contacttype.ContactType

data class AttendedContactDraftListItemViewProperty(
    val id: ContactDraftId,
    val caption: String,
    val contactType: ContactType,
    val isExternalAttendeesVisible: Boolean,
    val externalAttendeesText: AttendeeText,
    val lastModifiedDateTimeText: String,
    val isAttachmentIconVisible: Boolean,
) {
    /**
     * None shows no attendee text. Otherwise one name is shown, or one name plus a count of the
     * rest.
     */
    sealed class AttendeeText {
        data object None : AttendeeText()
        data class AttendeesOnlyOne(val attendee: String) : AttendeeText()
        /**
         * count is a String, so it arrives already formatted for display.
         */
        data class AttendeesOneAndOthers(val attendee: String, val count: String) : AttendeeText()
    }
}
