package app.message.common

import com.welrerio.domain.entity.ContactId
import event.PayloadAction

internal class ContactSelectedAction(private val payload: ContactId) : PayloadAction {

    override fun getPayload(): Any {
        return payload
    }
}
