/*
 * Defines the closed set of actions used by the virtual card flow; because the interface is
 * sealed, VirtualCardStore can map them in an exhaustive when with no else branch.
 */
package virtualcard.dispatch.action

import action.Action
import app.exchange.ExchangeLink
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import expiration.TextValue

sealed interface VirtualCardAction : Action {
    data class NeedSignIn(val url: TextValue) : VirtualCardAction
    data class ReceiveVirtualCard(
        val token: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val registerToken: RegisterEcardInWelrerioToken
    ) : VirtualCardAction
    data class ReceiveEightVirtualCard(val token: EightExchangeToken) : VirtualCardAction
    data class ReceiveEightVirtualCardLink(val link: ExchangeLink) : VirtualCardAction
    /**
     * A single shared instance with no data, so the store matches it by equality instead of by
     * type.
     */
    object Dismiss : VirtualCardAction
}
