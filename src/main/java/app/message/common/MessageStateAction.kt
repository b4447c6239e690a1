/*
 * Carries a new message state for the message store to reduce.
 */
package app.message.common

import event.PayloadAction

internal class MessageStateAction(override val payload: MessageState) : PayloadAction<MessageState>
