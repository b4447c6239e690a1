/*
 * Lists the ways the person detail screen can be started and the sections it can reload. Each
 * top-level subclass is an initial action: none, a known telvaViaId, a personId, a telvaViaId plus
 * reply args for the received dialog, or an unknown key of one of two kinds to take in first. The
 * nested Career, RelatedUsers and Contacts interfaces are Actions with a single Loading object
 * each.
 */
package com.welrerio.legacy.presentation.persondetail

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.virtualcard.WelrerioVirtualCardReplyArgs
import event.Action

sealed class PersonDetailAction {
    object NoAction : PersonDetailAction()
    data class InitWithTelvaViaId(val telvaViaId: TelvaViaId) : PersonDetailAction()
    /**
     * telvaViaId is optional here because a personId alone is enough to start.
     */
    data class InitWithPersonId(val personId: PersonId, val telvaViaId: TelvaViaId?) : PersonDetailAction()
    data class InitWithTelvaViaIdAndShowReceivedDialog(
        val telvaViaId: TelvaViaId,
        val replyArgs: WelrerioVirtualCardReplyArgs
    ) : PersonDetailAction()
    data class TakeInVirtualCardThenInitWithTelvaViaId(val key: UnknownTelvaViaKey.VirtualCardKey) : PersonDetailAction()
    data class TakeInDorviRiaThenInitWithTelvaViaId(val key: UnknownTelvaViaKey.DorviRiaKey) : PersonDetailAction()

    /** A section of the person about to be loaded again. */
    sealed interface Career : Action {
        object Loading : Career
    }

    sealed interface RelatedUsers : Action {
        object Loading : RelatedUsers
    }

    sealed interface Contacts : Action {
        object Loading : Contacts
    }
}
