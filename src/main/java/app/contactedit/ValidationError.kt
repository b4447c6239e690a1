package app.contactedit

/**
 * A rule that a contact being edited can break; saving checks every one of them.
 */
enum class ValidationError {
    END_DATE_IS_EARLIER_THAN_START_DATE,
    GUESTS_IS_EMPTY,
    GUESTS_OVER_MAX_LIMIT,
    ATTENDEES_IS_EMPTY,
    ATTENDEES_OVER_MAX_LIMIT,
    TITLE_OVER_MAX_LIMIT,
    LOCATION_OVER_MAX_LIMIT,
    MEMO_OVER_MAX_LIMIT,
    EMAIL_INVALID,
    ATTACHMENT_SIZE_EXCEEDS;

    companion object {
        val all: List<ValidationError> = entries
    }
}
