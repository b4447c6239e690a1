package contact

/**
 * The user's relation to a contact record: registered it, or attended it. The contact-list filter
 * sends it by its name.
 */
enum class AttendanceStatus {
    REGISTERED,
    ATTENDED,
}
