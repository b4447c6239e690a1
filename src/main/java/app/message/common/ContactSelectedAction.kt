package app.message.common

import com.welrerio.domain.entity.ContactId
import event.PayloadAction

internal class ContactSelectedAction(override val payload: ContactId) : PayloadAction<ContactId>
