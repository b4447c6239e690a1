/*
 * Data action that carries a business-card item as its payload and is compared by value.
 */
package obvatec.action

import app.model.contact.ExternalAttendeeBizCardItem
import action.PayloadAction

data class TelvaViaSelectedAction(override val payload: ExternalAttendeeBizCardItem) : PayloadAction<ExternalAttendeeBizCardItem>
