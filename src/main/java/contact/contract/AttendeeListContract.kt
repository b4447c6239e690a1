package contact.contract

import kotlinx.datetime.Instant
import shared.core.model.clientapi.enum.ContactReactionType
import shared.core.model.clientapi.enum.ContactType2

/**
 * A contact record as the attended-contact lists show it: its kind, owner, date, external
 * attendees, reactions and thread count.
 */
interface AttendeeListContract {
    val id: String
    val type: ContactType2
    val owner: ContactListItemOwner2
    val startDate: String
    val startTime: String?
    val caption: String?
    val externalAttendees: List<ContactListItemObvaTec>
    val reaction: ContactListItemReaction
    val hasAttachment: Boolean
    val messageThreadCount: Int

    /** The user who recorded the contact. */
    interface ContactListItemOwner2 {
        val id: String
        val name: String
        val departmentName: String
        val lastImageUpdateTime: Instant?
    }

    /** An external attendee of the contact. */
    interface ContactListItemObvaTec {
        val companyName: String?
        val lastName: String?
        val firstName: String?
    }

    /** The reactions to the contact: the user's own and the counts by kind. */
    interface ContactListItemReaction {
        val ownReactionType: ContactReactionType
        val reactionCounts: List<ContactListItemReactionCount>
    }

    /** How many users gave one kind of reaction. */
    interface ContactListItemReactionCount {
        val reactionType: ContactReactionType
        val count: Int
    }
}
