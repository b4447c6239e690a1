/*
 * Turns each outcome the dispatch screen can reach into its DispatchResult. Most functions wrap
 * their arguments unchanged; the fallback link is the one case that is converted, by its source
 * and path.
 */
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

/** Makes the dispatch screen's [DispatchResult] for each of its actions. */
class CandidateMapper {
    fun OneOnOneDetailState(url: TextValue): DispatchResult = DispatchResult.SignInRequired(url)

    fun VirtualCardManagementState(
        token: VirtualCardToken,
        exchangeId: VirtualCardExchangeId,
        registerToken: RegisterEcardInWelrerioToken,
    ): DispatchResult = DispatchResult.VirtualCardExchange(token, exchangeId, registerToken)

    fun AcceptInvitationState(token: EightExchangeToken): DispatchResult = DispatchResult.EightExchange(token)

    /**
     * The link's source picks the card type and its path becomes the exchange code, e.g. a QR link
     * with path p gives DorviRia(ContactError(QR, ExchangeCode(p))).
     */
    fun VirtualCardActivityState(link: FallbackLink): DispatchResult = DispatchResult.DorviRia(
        ContactError(
            when (link.source) {
                FallbackLink.Source.MyDorviRia -> ContactError.VirtualCardType.MY_EIGHT_CARD
                FallbackLink.Source.QR -> ContactError.VirtualCardType.QR
                // A link of unknown source is treated as a permalink.
                FallbackLink.Source.Unknown -> ContactError.VirtualCardType.PERMALINK
            },
            ExchangeCode(link.cardPath),
        )
    )

    /**
     * Takes no input: the user lands on the main screen's virtual card list.
     */
    fun VirtualCardCommentState(): DispatchResult = DispatchResult.Main
}
