package persondetailui

import app.exchange.ExchangeCode
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import java.io.Serializable

/**
 * How the other service's card reached the person detail screen: a permalink carrying an exchange
 * token, or a code from the user's own card page, which is exchanged for a token first.
 */
sealed class DorviRiaToken : Serializable {
    data class Permalink(val token: EightExchangeToken) : DorviRiaToken()
    data class MyDorviRia(val code: ExchangeCode) : DorviRiaToken()
}
