/*
 * Action naming a deleted TelvaVia item by its id, for removal.
 */
package companydetail.flux

import com.welrerio.domain.entity.TelvaViaId
import event.Action

data class RemoveDeletedTelvaViaAction(val telvaViaId: TelvaViaId) : Action
