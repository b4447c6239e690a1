/*
 * Outcomes of the take-in flow as dispatchable actions; takeInExecuteCoroutine produces every case
 * except Failed. Cases without data are singletons. Forbidden, Unregistered and Success carry the
 * TelvaViaId, and Success also carries the token, exchange id and reply token.
 */
package app.personDetail

import event.Action
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.ReplyEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken

sealed interface TakeInResult : Action {
    object Pending : TakeInResult
    object Ignored : TakeInResult
    data class LimitReached(val errorCode: String) : TakeInResult
    object Failed : TakeInResult
    data class Forbidden(val telvaViaId: TelvaViaId) : TakeInResult
    data class Unregistered(val telvaViaId: TelvaViaId) : TakeInResult
    data class Success(
        val telvaViaId: TelvaViaId,
        val virtualCardToken: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val replyEcardInWelrerioToken: ReplyEcardInWelrerioToken
    ) : TakeInResult
}
