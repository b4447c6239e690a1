/*
 * Outcomes of converting an exchange code. Success carries the token, NotFound and ServerError
 * carry the code tried, and NetworkError and UnknownError carry an optional cause.
 */
package app.dorviria.token

import app.exchange.ExchangeCode
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import java.io.IOException

sealed class ExchangeTokenResult {
    data class Success(val eightExchangeToken: EightExchangeToken) : ExchangeTokenResult()
    data class NetworkError(val cause: IOException?) : ExchangeTokenResult()
    data class NotFound(val code: ExchangeCode) : ExchangeTokenResult()
    data class ServerError(val code: ExchangeCode) : ExchangeTokenResult()
    data class UnknownError(val cause: Throwable? = null) : ExchangeTokenResult()
}
