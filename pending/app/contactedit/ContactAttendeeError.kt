package app.contactedit

/**
 * The attendee checks of the contact edit form; the attendee section shows at most one per side.
 */
enum class ContactAttendeeError {
    EXTERNAL_ATTENDEE_IS_EMPTY,
    EXTERNAL_ATTENDEE_IS_TOO_MANY,
    INTERNAL_ATTENDEE_IS_EMPTY,
    INTERNAL_ATTENDEE_IS_TOO_MANY,
}
