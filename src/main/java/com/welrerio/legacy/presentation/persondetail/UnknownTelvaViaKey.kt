package com.welrerio.legacy.presentation.persondetail

import app.persondetail.ui.ExchangeEvent
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import java.io.Serializable

/**
 * The key of a card the user does not hold yet, handed to the person detail screen so that it
 * takes the card in before showing it: a received virtual card, or an exchange by token or code.
 */
sealed class UnknownTelvaViaKey : Serializable {
    data class VirtualCardKey(
        val virtualCardToken: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val registerToken: RegisterEcardInWelrerioToken,
    ) : UnknownTelvaViaKey()

    data class DorviRiaKey(val event: ExchangeEvent) : UnknownTelvaViaKey()
}
