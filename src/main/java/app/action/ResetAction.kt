package app.action

import com.welrerio.domain.entity.ContactId
import event.PayloadAction

/** Puts a list screen's selection back: [payload] is the contact selected afterwards, null for none. */
class ResetAction(override val payload: ContactId?) : PayloadAction<ContactId?>
