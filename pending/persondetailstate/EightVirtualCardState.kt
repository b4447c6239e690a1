package persondetailstate

import com.welrerio.domain.entity.virtualcard.EightExchangeToken

/** The other service's card taken in on the person detail screen: loading, or done with the token to reply with. */
sealed class EightVirtualCardState {
    object Loading : EightVirtualCardState()
    data class Success(val token: EightExchangeToken) : EightVirtualCardState()
}
