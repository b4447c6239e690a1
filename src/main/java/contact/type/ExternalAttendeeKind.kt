package contact.type

/**
 * What an external attendee of a contact is: a business card, a voice memo that could not be read,
 * one still being transcribed, or another kind.
 */
enum class ExternalAttendeeKind {
    BUSINESS_CARD,
    VOICE_MEMO,
    TRANSCRIBING,
    OTHER,
}
