package app.message.common

import event.PayloadAction

internal class MenuStateAction(private val payload: ContactShareMenuState) : PayloadAction {

    override fun getPayload(): Any {
        return payload
    }
}
