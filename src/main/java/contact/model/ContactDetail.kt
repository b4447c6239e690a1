package contact.model

import contact.type.ExternalAttendeeKind

/**
 * A contact as the message thread shows it: its title and the external attendees (persons) it
 * was made with.
 */
data class ContactDetail(
    val id: String,
    val title: String?,
    val persons: List<Person>,
) {
    data class Person(
        val kind: ExternalAttendeeKind,
        val firstName: String?,
        val lastName: String?,
        val companyName: String?,
    )
}
