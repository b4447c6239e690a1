/*
 * An action carrying a ReactionDto. It does not override equals or hashCode.
 */
package app.contacts.ui

import action.PayloadAction
import app.contact.ReactionDto

internal class ContactListPayloadAction(override val payload: ReactionDto) : PayloadAction<ReactionDto>
