package app.navigation2

import android.net.Uri
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken

/** What a virtual card permalink names, as the virtual card dispatch screen reads it. */
sealed class PermalinkResult {
    /** A virtual card shared by URL: its token, the exchange it belongs to and the token to register it. */
    data class VirtualCard(
        val token: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val registerToken: RegisterEcardInWelrerioToken
    ) : PermalinkResult()

    /** A virtual card exchanged on another service, by its exchange token. */
    data class EightVirtualCard(val token: EightExchangeToken) : PermalinkResult()

    object Unrecognized : PermalinkResult()

    companion object {
        /**
         * `…/virtualcards/<token>?exchange_id=…&register_token=…` is a virtual card,
         * `…/exchanges/<token>` an exchanged one; anything else is unrecognized.
         */
        fun parse(permalink: Permalink): PermalinkResult {
            val uri = Uri.parse(permalink.url)
            val segments = uri.pathSegments
            if (segments.size < 2) return Unrecognized
            val token = segments[1]
            return when (segments[0]) {
                "virtualcards" -> {
                    val exchangeId = uri.getQueryParameter("exchange_id")
                    val registerToken = uri.getQueryParameter("register_token")
                    if (exchangeId.isNullOrEmpty() || registerToken.isNullOrEmpty()) {
                        Unrecognized
                    } else {
                        VirtualCard(
                            VirtualCardToken(token),
                            VirtualCardExchangeId(exchangeId),
                            RegisterEcardInWelrerioToken(registerToken)
                        )
                    }
                }
                "exchanges" -> EightVirtualCard(EightExchangeToken(token))
                else -> Unrecognized
            }
        }
    }
}
