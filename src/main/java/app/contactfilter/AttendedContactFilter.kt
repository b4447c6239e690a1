package app.contactfilter

import contact.AttendanceStatus
import contact.ContactMethod
import contactfilter.ContactsLocalDataSource

/**
 * The attended-contact list's filter: the contact methods shown, whether only contacts with a memo
 * are shown, and whether the user's registered or attended contacts are listed.
 */
data class AttendedContactFilter(
    val contactMethods: List<ContactMethod>,
    val hasMemo: Boolean,
    val status: AttendanceStatus,
) {
    /** Whether the filter differs from the one the list starts with. */
    fun isFilterApplied(): Boolean =
        contactMethods.toSet() != ContactsLocalDataSource.defaultAttendedTypes.toSet() ||
            hasMemo ||
            status != ContactsLocalDataSource.defaultAttendedKind
}
