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
         * The links the launcher hands over (https, path `/virtual_cards/<exchange id>`): with a
         * `token` query it is a virtual card to receive (its `register_token` query registers it),
         * with an `exchange_token` query a card exchanged on another service. Anything else is
         * unrecognized.
         */
        fun parse(permalink: Permalink): PermalinkResult {
            val uri = Uri.parse(permalink.url)
            val segments = uri.pathSegments
            if (uri.scheme != "https" || segments.size < 2 || segments[0] != "virtual_cards") return Unrecognized
            val token = uri.getQueryParameter("token")
            if (!token.isNullOrEmpty()) {
                return VirtualCard(
                    VirtualCardToken(token),
                    VirtualCardExchangeId(segments[1]),
                    RegisterEcardInWelrerioToken(uri.getQueryParameter("register_token").orEmpty())
                )
            }
            val exchangeToken = uri.getQueryParameter("exchange_token")
            if (!exchangeToken.isNullOrEmpty()) return EightVirtualCard(EightExchangeToken(exchangeToken))
            return Unrecognized
        }
    }
}
