package dispatch

import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import exchange.ContactError
import expiration.TextValue

/** Where the virtual card dispatch screen sends the user for the link it was opened with. */
sealed class DispatchResult {
    /** No saved login: sign in first, carrying the raw link [url]. */
    data class SignInRequired(val url: TextValue) : DispatchResult()

    /** Nothing to receive: the main screen's virtual card list. */
    object Main : DispatchResult()

    /** A virtual card shared by URL, to register from the person detail screen. */
    data class VirtualCardExchange(
        val token: VirtualCardToken,
        val exchangeId: VirtualCardExchangeId,
        val registerToken: RegisterEcardInWelrerioToken,
    ) : DispatchResult()

    /** A virtual card exchanged on another service, by its exchange token. */
    data class EightExchange(val token: EightExchangeToken) : DispatchResult()

    /** A card link handed over whole; the person detail screen exchanges its code. */
    data class DorviRia(val contactError: ContactError) : DispatchResult()
}
