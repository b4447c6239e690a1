package dispatchstate

import app.exchange.ExchangeCode
import app.virtualcard.link.FallbackLink
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import dispatch.DispatchResult
import exchange.ContactError
import expiration.TextValue

/** The dispatch screen's state: where it sends the user. */
typealias VirtualCardState = DispatchResult

/** Makes the dispatch screen's [VirtualCardState] for each of its actions. */
class CandidateMapper {
    fun OneOnOneDetailState(url: TextValue): VirtualCardState = DispatchResult.SignInRequired(url)

    fun VirtualCardManagementState(
        token: VirtualCardToken,
        exchangeId: VirtualCardExchangeId,
        registerToken: RegisterEcardInWelrerioToken,
    ): VirtualCardState = DispatchResult.VirtualCardExchange(token, exchangeId, registerToken)

    fun AcceptInvitationState(token: EightExchangeToken): VirtualCardState = DispatchResult.EightExchange(token)

    fun VirtualCardActivityState(link: FallbackLink): VirtualCardState = DispatchResult.DorviRia(
        ContactError(
            when (link.source) {
                FallbackLink.Source.MyDorviRia -> ContactError.VirtualCardType.MY_EIGHT_CARD
                FallbackLink.Source.QR -> ContactError.VirtualCardType.QR
                FallbackLink.Source.Unknown -> ContactError.VirtualCardType.PERMALINK
            },
            ExchangeCode(link.cardPath),
        )
    )

    fun VirtualCardCommentState(): VirtualCardState = DispatchResult.Main
}
