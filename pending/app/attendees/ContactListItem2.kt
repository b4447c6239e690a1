package app.attendees

import contactitem.ContactItemViewProperty

/**
 * Row types for one attendee contact list, including its empty states, month headers and draft
 * rows.
 */
sealed class ContactListItem2 {
    data object Header : ContactListItem2()
    data object EmptyContact : ContactListItem2()
    data object FilteredEmptyContact : ContactListItem2()
    data class AttendedContact(val value: ContactItemViewProperty) : ContactListItem2()
    /**
     * ThisMonth carries no text, while other months carry YearMonth text that is already
     * formatted.
     */
    data class MonthHeader(val label: MonthHeaderLabel) : ContactListItem2() {
        sealed class MonthHeaderLabel {
            data object ThisMonth : MonthHeaderLabel()
            data class YearMonth(val text: String) : MonthHeaderLabel()
        }
    }

    /**
     * draftCount is held as a plain Int for this header row.
     */
    data class DraftHeader(
        val draftCount: Int,
    ) : ContactListItem2()

    data class DraftContact(
        val value: AttendedContactDraftListItemViewProperty,
    ) : ContactListItem2()
}
