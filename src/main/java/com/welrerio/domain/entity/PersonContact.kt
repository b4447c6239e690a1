/*
 * Holds one contact entry with its owner, start date and optional time, text fields and reaction
 * tallies, and builds a display string for the start moment.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import app.util7.DateFormats
import java.util.Date

data class PersonContact(
    val id: String,
    var type: ContactType,
    val owner: PersonContactOwner,
    val startDate: Date,
    val startTime: Date?,
    val caption: String?,
    val title: String?,
    val memo: String?,
    val reaction: Reaction,
    val hasAttachment: Boolean,
    val messageThreadCount: Int
) {
    /**
     * Formats startDate alone when startTime is null; otherwise it appends a space and startTime
     * formatted as a time, both through DateFormats.
     */
    val startDateTimeString: String
        get() = if (startTime == null) {
            DateFormats.formatDate(startDate)
        } else {
            DateFormats.formatDate(startDate) + " " + DateFormats.formatTime(startTime)
        }

    /**
     * ownReactionType may be null, while reactionCounts pairs reaction types with their counts.
     */
    data class Reaction(
        val ownReactionType: Contact.Reaction.Type?,
        val reactionCounts: List<ReactionCount>
    )

    data class ReactionCount(
        val reactionType : Contact.Reaction.Type,
        val count : Int
    )
}
