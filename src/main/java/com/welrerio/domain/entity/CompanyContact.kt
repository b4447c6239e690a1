/*
 * Holds one company-side contact that can be Java-serialized, with Moshi reading the start date
 * and time from the JSON keys startDate and startTime into private fields that are exposed through
 * read-only getters. createFrom builds a contact from a Contact by copying its scalar fields,
 * reducing the owner to id, name and main department name, and copying each reaction count into a
 * nested ReactionCount. Apart from the mutable type, changes go through copies, as
 * updateMessageThreadCount shows.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import app.util7.DateFormats.formatDate
import app.util7.DateFormats.formatTime
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class CompanyContact(
    val id: String,
    var type: ContactType,
    val owner: CompanyContactOwner,
    @Json(name = "startDate")
    private val _startDate: Date,
    @Json(name = "startTime")
    private val _startTime: Date?,
    val caption: String?,
    val title: String?,
    val memo: String?,
    val reaction: Reaction,
    val hasAttachment: Boolean,
    val messageThreadCount: Int
) : Serializable {

    val startDate: Date
        get() = _startDate

    val startTime: Date?
        get() = _startTime

    // Date alone, or date and time separated by a space when a start time is set
    val startDateTimeString: String
        get() = startTime?.let {
            // The date part always comes from startDate. Only the time part comes from startTime,
            // even though startTime is itself a full Date.
            formatDate(startDate) + " " + formatTime(it)
        } ?: formatDate(startDate)

    /**
     * The data class copy is shallow, so the new instance shares its owner and reaction objects
     * with this one and only the count differs.
     */
    fun updateMessageThreadCount(messageThreadCount: Int): CompanyContact =
        copy(messageThreadCount = messageThreadCount)

    data class Reaction(
        val ownReactionType: Contact.Reaction.Type,
        val reactionCounts: List<ReactionCount>
    ) : Serializable {
        // Two reactions are equal when their own types match and their count lists hold equal
        // elements in the same order.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reaction) return false

            if (ownReactionType != other.ownReactionType) return false
            if (reactionCounts != other.reactionCounts) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ownReactionType.hashCode()
            // The hash uses the same two properties that equals compares, so equal reactions
            // always hash alike.
            result = 31 * result + reactionCounts.hashCode()

            return result
        }
    }

    data class ReactionCount(
        val reactionType: Contact.Reaction.Type,
        val count: Int
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReactionCount) return false

            if (reactionType != other.reactionType) return false
            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reactionType.hashCode()
            // The count is added as is, so a type hash h with count 3 gives 31 * h + 3.
            result = 31 * result + count

            return result
        }
    }

    companion object {
        /**
         * Because lastImageUpdateTime is always null here, callers that need an owner image time
         * must set it themselves. hasAttachment is evaluated once, when this object is created.
         */
        fun createFrom(contact: Contact): CompanyContact =
            CompanyContact(
                id = contact.id,
                type = contact.type,
                owner = CompanyContactOwner(
                    id = contact.owner.id,
                    name = contact.owner.name,
                    departmentName = contact.owner.mainDepartment.name,
                    lastImageUpdateTime = null
                ),
                _startDate = contact.startDate,
                _startTime = contact.startTime,
                caption = contact.caption,
                title = contact.title,
                memo = contact.memo,
                reaction = Reaction(
                    ownReactionType = contact.reaction.ownReactionType,
                    reactionCounts = contact.reaction.reactionCounts.map { ReactionCount(it.reactionType, it.count) }
                ),
                hasAttachment = contact.hasAttachment(),
                messageThreadCount = contact.messageThreadCount,
            )
    }
}
