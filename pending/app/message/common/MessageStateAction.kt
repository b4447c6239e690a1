package app.message.common

import event.PayloadAction

internal class MessageStateAction(private val payload: MessageState) : PayloadAction {

    override fun getPayload(): Any {
        return payload
    }
}
