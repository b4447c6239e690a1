/*
 * Models the contacts area as empty or as a section that is shown, ended, loading or failed; a
 * shown section carries contact rows and a nullable next cursor. Each row shows its first reaction
 * count entry, and copy(reactionCount) rebuilds that entry so the derived count and type follow
 * it.
 */
package app.companydetail.ui

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.CompanyContactOwner
import com.welrerio.domain.entity.Contact.Reaction.Type as ReactionType
import java.util.Date

sealed interface ContactsState {
    object ContactsEmpty: ContactsState

    sealed interface ContactsSection: ContactsState {
        data class SectionShown(
            val contacts: List<Contact>,
            val nextCursor: String?
        ): ContactsSection
        object ContactsEnd: ContactsSection
        object ContactsLoading : ContactsSection
        object ContactsError : ContactsSection
    }

    data class Contact(
        val id: String,
        val type: ContactType,
        val owner: CompanyContactOwner,
        val startDate: Date,
        val startTime: Date?,
        val caption: String?,
        val title: String?,
        val memo: String?,
        val reaction: CompanyContact.Reaction,
        val hasAttachment: Boolean,
        val messageThreadCount: Int,
    ) {
        /**
         * Both values are computed at construction and are null when reactionCounts is empty; as
         * body properties they are recomputed by the generated copy from the new reaction.
         */
        val reactionCount: Int? = reaction.reactionCounts.firstOrNull()?.count
        val reactionType: ReactionType? = reaction.reactionCounts.firstOrNull()?.reactionType

        /**
         * A copy whose shown reaction count (the first entry of reactionCounts) is [reactionCount].
         * With no entry yet, one of the contact's own reaction type is added.
         */
        fun copy(reactionCount: Int): Contact {
            val counts = reaction.reactionCounts
            val newCounts = if (counts.isEmpty()) {
                listOf(CompanyContact.ReactionCount(reaction.ownReactionType, reactionCount))
            } else {
                // Only the first entry changes, so counts [A:3, B:1] with reactionCount 5 become
                // [A:5, B:1].
                listOf(counts.first().copy(count = reactionCount)) + counts.drop(1)
            }
            return copy(reaction = reaction.copy(reactionCounts = newCounts))
        }
    }
}
