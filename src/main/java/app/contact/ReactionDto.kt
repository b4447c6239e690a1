/*
 * Pairs a contact id with its own reaction type, serializable.
 */
package app.contact

import com.welrerio.domain.entity.Contact
import java.io.Serializable

internal data class ReactionDto(
    val contactId: String,
    val ownReactionType: Contact.Reaction.Type,
) : Serializable
