/*
 * Defines the serializable events for the person detail flow: one carries the virtual card token,
 * exchange id and registration token, and the other wraps a failure payload of the imported
 * ExchangeEvent type, aliased as PersonDetailError.
 */
package com.welrerio.legacy.presentation.persondetail

import app.persondetail.ui.ExchangeEvent as PersonDetailError
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import java.io.Serializable

sealed class PersonDetailEvent : Serializable {
    class RegisterVirtualCardEvent(
        val virtualCardToken: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val registerToken: RegisterEcardInWelrerioToken,
    ) : PersonDetailEvent()

    class PersonDetailFailed(val payload: PersonDetailError) : PersonDetailEvent()
}
