package com.welrerio.legacy.presentation.persondetail

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.virtualcard.WelrerioVirtualCardReplyArgs

import java.io.Serializable

/**
 * Serializable, so every non-transient field type must be serializable for this to be written out.
 */
class PersonDetailInitState(
    val telvaViaId: TelvaViaId?,
    var personId: PersonId?,
    val returnableKey: UnknownTelvaViaKey?,
    val replyArgs: WelrerioVirtualCardReplyArgs?
) : Serializable {
    /**
     * Priority is personId, then telvaViaId, then returnableKey. replyArgs counts only when
     * telvaViaId is used without a personId. Locals let the nullable checks smart-cast.
     */
    fun toAction(): PersonDetailAction {
        val pid = personId
        val bid = telvaViaId
        val returnable = returnableKey
        val reply = replyArgs
        return when {
            pid != null -> PersonDetailAction.InitWithPersonId(pid, bid)
            bid != null && reply != null -> PersonDetailAction.InitWithTelvaViaIdAndShowReceivedDialog(bid, reply)
            bid != null && reply == null -> PersonDetailAction.InitWithTelvaViaId(bid)
            else -> when(returnable) {
                // When every field is null, nothing is initialised.
                null -> PersonDetailAction.NoAction
                is UnknownTelvaViaKey.DorviRiaKey -> PersonDetailAction.TakeInDorviRiaThenInitWithTelvaViaId(returnable)
                is UnknownTelvaViaKey.VirtualCardKey -> PersonDetailAction.TakeInVirtualCardThenInitWithTelvaViaId(returnable)
            }
        }
    }
}
