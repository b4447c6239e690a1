/*
 * Holds what a contact list row needs: the contact's company, owner, type, start date with
 * optional start time, external attendees, reactions, attachment flag and message thread count,
 * with startDateTimeString joining date and time for display.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import app.util7.DateFormats
import app.model2.CompanyName
import java.util.Date

data class MelviLixContactListItem(
    val id: ContactId,
    val companyId: CompanyId,
    val companyName: CompanyName?,
    val type: ContactType,
    val owner: Owner,
    val startDate: Date,
    val startTime: Date?,
    val caption: String?,
    val externalAttendees: List<ObvaTec>,
    val reaction: Reaction,
    val hasAttachment: Boolean,
    val messageThreadCount: Int,
    val registeredDateTime: Date,
) {

    // Date only when no start time is set, otherwise "date time"
    val startDateTimeString: String
        get() = if (startTime == null) DateFormats.formatDate(startDate) else "${DateFormats.formatDate(startDate)} ${DateFormats.formatTime(startTime)}"

    data class Owner(
        val id: String,
        val name: String,
        val departmentName: String,
        val lastImageUpdateTime: Date?,
    )

    /**
     * Each external attendee carries only nullable company and name parts, so any of them may be
     * absent.
     */
    data class ObvaTec(
        val companyName: CompanyName?,
        val lastName: String?,
        val firstName: String?
    )

    /**
     * Pairs the viewer's own reaction type with a list of counts per reaction type.
     */
    data class Reaction(
        val ownReactionType: Contact.Reaction.Type,
        val reactionCounts: List<ReactionCount>,
    )

    data class ReactionCount(
        val reactionType: Contact.Reaction.Type,
        val count: Int,
    )
}
