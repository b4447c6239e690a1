package j30

import app.contact.ReactionDto
import event.Action

/**
 * The user's own reaction to a contact changed on another screen; the daily following list applies it to its row.
 */
internal class ReactionStoreAction(val reaction: ReactionDto) : Action
