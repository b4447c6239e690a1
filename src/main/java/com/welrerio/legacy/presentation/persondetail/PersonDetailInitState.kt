package com.welrerio.legacy.presentation.persondetail

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.virtualcard.WelrerioVirtualCardReplyArgs
import app.persondetail.ui.ExchangeEvent
import persondetailui.DorviRiaToken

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

    /** How to reply to the owner of the card taken in, when the screen was opened with it. */
    val welrerioVirtualCardReplyArgs: WelrerioVirtualCardReplyArgs? get() = replyArgs

    /** The service of the unknown card to take in, when the screen was opened with one. */
    val virtualCardTokenType: VirtualCardTokenType?
        get() = when (val key = returnableKey) {
            null -> null
            is UnknownTelvaViaKey.VirtualCardKey -> VirtualCardTokenType.Welrerio(key)
            is UnknownTelvaViaKey.DorviRiaKey -> VirtualCardTokenType.Eight(
                when (val event = key.event) {
                    is ExchangeEvent.EightExchangeTokenEvent -> DorviRiaToken.Permalink(event.token)
                    is ExchangeEvent.ExchangeCodeEvent -> DorviRiaToken.MyDorviRia(event.code)
                }
            )
        }

    /** The first load, in the same order of priority as [toAction]. */
    fun initializeType(): InitializeType {
        val pid = personId
        val bid = telvaViaId
        val tokenType = virtualCardTokenType
        return when {
            pid != null -> InitializeType.Person(bid, pid)
            bid != null && replyArgs != null -> InitializeType.ReceivedTelvaVia(bid)
            bid != null -> InitializeType.TelvaVia(bid)
            tokenType is VirtualCardTokenType.Welrerio -> InitializeType.WelrerioVirtualCard(tokenType.key)
            tokenType is VirtualCardTokenType.Eight -> InitializeType.EightVirtualCard(tokenType)
            else -> InitializeType.Invalid
        }
    }
}
