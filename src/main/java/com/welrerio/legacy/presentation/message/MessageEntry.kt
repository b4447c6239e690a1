/*
 * Sealed, serializable choice between sharing a contact and sending a drafted card message.
 */
package com.welrerio.legacy.presentation.message

import com.welrerio.domain.entity.Contact
import app.card.draft.CardDraft
import java.io.Serializable

sealed class MessageEntry : Serializable {
    data class ForContactShare(val contact: Contact) : MessageEntry()
    data class ForMessage(val inputtingMessage: CardDraft) : MessageEntry()
}
