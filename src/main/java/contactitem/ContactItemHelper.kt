package contactitem

import app.auth.UserId
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import contact.contract.AttendeeListContract
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/**
 * Builds the view property of one contact row of the contact lists from the list API's item.
 */
class ContactItemHelper {

    /**
     * [loadedOwnerInfo] is true for lists of other users' contacts, whose rows name the owner
     * ("name (department)"); a list of the user's own contacts leaves the owner text empty.
     */
    fun createViewProperty(model: AttendeeListContract, loadedOwnerInfo: Boolean): ContactItemViewProperty {
        val owner = model.owner
        val ownerInfo = if (loadedOwnerInfo) {
            owner.name + if (owner.departmentName.isEmpty()) "" else " (${owner.departmentName})"
        } else {
            ""
        }
        val likeCount = model.reaction.reactionCounts
            .filter { it.reactionType == Contact.Reaction.Type.LIKE }
            .sumOf { it.count }
        val likedByMe = model.reaction.ownReactionType == Contact.Reaction.Type.LIKE
        return ContactItemViewProperty(
            id = ContactId(model.id),
            // Line breaks are collapsed into one blank so the caption stays on its row.
            caption = model.caption?.replace(Regex("(\r\n|[\r\n])+"), " ") ?: "",
            contactType = model.type,
            startDateTimeText = startDateTimeText(model.startDate, model.startTime),
            isExternalAttendeesVisible = model.externalAttendees.isNotEmpty(),
            externalAttendeesText = attendeesState(model.externalAttendees),
            ownerInfoText = ContactItemViewProperty.OwnerInfoText(ownerInfo),
            ownerUserIconFetchInfo = ContactItemViewProperty.OwnerUserIconFetchInfo(UserId(owner.id), owner.lastImageUpdateTime),
            isLikeReactionVisible = likeCount > 0,
            likeReactionText = when {
                likeCount <= 0 -> ContactItemViewProperty.LikeReactionState.LikeReactionNone
                likedByMe && likeCount == 1 -> ContactItemViewProperty.LikeReactionState.LikeReactionOnlyYou
                // The user's own like is told apart; the count is of the others.
                likedByMe -> ContactItemViewProperty.LikeReactionState.LikeReactionCountAndOthers(likeCount - 1)
                else -> ContactItemViewProperty.LikeReactionState.LikeReactionCount(likeCount)
            },
            isMessageReactionVisible = model.messageThreadCount > 0,
            messageThreadCount = model.messageThreadCount,
            isAttachmentIconVisible = model.hasAttachment,
        )
    }

    /**
     * "2026/12/15 10:30", or the date alone when the contact has no start time; the API sends
     * ISO dates ("2026-12-15") and times ("10:30:00").
     */
    private fun startDateTimeText(startDate: String, startTime: String?): String {
        val date = LocalDate.parse(startDate)
        val dateText = DateType.DateJp.format(java.util.GregorianCalendar(date.year, date.monthNumber - 1, date.dayOfMonth).time)
        val time = startTime?.let { LocalTime.parse(it) } ?: return dateText
        return "$dateText %02d:%02d".format(time.hour, time.minute)
    }

    /** No one, one attendee's name, or the first name and how many more. */
    private fun attendeesState(attendees: List<AttendeeListContract.ContactListItemObvaTec>): ContactItemViewProperty.AttendeesState {
        val first = attendees.firstOrNull() ?: return ContactItemViewProperty.AttendeesState.AttendeesNone
        val name = listOfNotNull(first.lastName, first.firstName).joinToString(" ").ifBlank { first.companyName.orEmpty() }
        return if (attendees.size == 1) {
            ContactItemViewProperty.AttendeesState.AttendeesOnlyOne(name)
        } else {
            ContactItemViewProperty.AttendeesState.AttendeesOneAndOthers(name, (attendees.size - 1).toString())
        }
    }

    /**
     * The like state of a row as the user's own reaction changes: OnlyYou and CountAndOthers are
     * the states where the user's like is counted, None and Count those where it is not.
     */
    companion object {
        /** The user's reaction was loaded: a LIKE counts the user's like, anything else takes it back. */
        fun loaded(value: ContactItemViewProperty, reaction: Contact.Reaction.Type?): ContactItemViewProperty =
            if (reaction == Contact.Reaction.Type.LIKE) withOwnLike(value) else cleared(value)

        /** The user's like was taken back. */
        fun cleared(value: ContactItemViewProperty): ContactItemViewProperty {
            val state = when (val current = value.likeReactionText) {
                ContactItemViewProperty.LikeReactionState.LikeReactionOnlyYou -> ContactItemViewProperty.LikeReactionState.LikeReactionNone
                is ContactItemViewProperty.LikeReactionState.LikeReactionCountAndOthers ->
                    ContactItemViewProperty.LikeReactionState.LikeReactionCount(current.count)
                else -> current
            }
            return value.copy(likeReactionText = state, isLikeReactionVisible = state != ContactItemViewProperty.LikeReactionState.LikeReactionNone)
        }

        /** The row as it is, handed back so that the list shows it again. */
        fun refreshed(value: ContactItemViewProperty): ContactItemViewProperty = value.copy()

        private fun withOwnLike(value: ContactItemViewProperty): ContactItemViewProperty {
            val state = when (val current = value.likeReactionText) {
                ContactItemViewProperty.LikeReactionState.LikeReactionNone -> ContactItemViewProperty.LikeReactionState.LikeReactionOnlyYou
                is ContactItemViewProperty.LikeReactionState.LikeReactionCount ->
                    ContactItemViewProperty.LikeReactionState.LikeReactionCountAndOthers(current.count)
                else -> current
            }
            return value.copy(likeReactionText = state, isLikeReactionVisible = true)
        }
    }
}
