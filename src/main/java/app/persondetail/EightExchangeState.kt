/*
 * Closed set of exchange outcomes: Loading while pending, Success with the TelvaViaId and token,
 * and failures. Of the failures, Forbidden and Unregistered keep the TelvaViaId, LimitReached
 * keeps a raw error code, and the rest carry no data.
 */
package app.persondetail

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.EightExchangeToken

sealed class EightExchangeState {
    data object Loading : EightExchangeState()
    data class Success(
        val telvaViaId: TelvaViaId,
        val eightExchangeToken: EightExchangeToken
    ) : EightExchangeState()
    data object Error : EightExchangeState()
    data object Invalid : EightExchangeState()
    data object ExternalServiceError : EightExchangeState()
    data class Forbidden(val telvaViaId: TelvaViaId) : EightExchangeState()
    data class Unregistered(val telvaViaId: TelvaViaId) : EightExchangeState()
    data class LimitReached(val errorCode: String) : EightExchangeState()
}
