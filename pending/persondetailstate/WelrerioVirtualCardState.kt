package persondetailstate

import com.welrerio.domain.entity.virtualcard.ReplyEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken

/** A virtual card taken in on the person detail screen: loading, or done with what a reply to its owner needs. */
sealed class WelrerioVirtualCardState {
    object Loading : WelrerioVirtualCardState()
    data class Success(
        val virtualCardToken: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val replyToken: ReplyEcardInWelrerioToken,
    ) : WelrerioVirtualCardState()
}
