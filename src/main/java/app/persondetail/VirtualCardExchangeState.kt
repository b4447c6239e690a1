/*
 * Follows a virtual card exchange from Initial through Loading to either Success or one of several
 * failures. Success carries the TelvaViaId, card token, exchange id and reply token.
 */
package app.persondetail

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.ReplyEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken

sealed class VirtualCardExchangeState {
    object Initial : VirtualCardExchangeState()
    object Loading : VirtualCardExchangeState()
    data class Success(
        val telvaViaId: TelvaViaId,
        val virtualCardToken: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val replyEcardInWelrerioToken: ReplyEcardInWelrerioToken
    ) : VirtualCardExchangeState()
    object Error : VirtualCardExchangeState()
    object Invalid : VirtualCardExchangeState()
    /**
     * Forbidden and Unregistered keep the TelvaViaId, while LimitReached keeps only the raw error
     * code string.
     */
    data class Forbidden(val telvaViaId: TelvaViaId) : VirtualCardExchangeState()
    data class Unregistered(val telvaViaId: TelvaViaId) : VirtualCardExchangeState()
    data class LimitReached(val errorCode: String) : VirtualCardExchangeState()
}
