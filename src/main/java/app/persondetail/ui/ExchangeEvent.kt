/*
 * Serializable closed set of exchange payloads, either an EightExchangeToken or an ExchangeCode,
 * each in its own data class. A when over ExchangeEvent therefore needs only these two branches.
 */
package app.persondetail.ui

import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import app.exchange.ExchangeCode
import java.io.Serializable

sealed class ExchangeEvent : Serializable {
    data class EightExchangeTokenEvent(val token: EightExchangeToken) : ExchangeEvent() {
        override fun toString(): String = "EightExchangeToken(token=$token)"
    }

    data class ExchangeCodeEvent(val code: ExchangeCode) : ExchangeEvent() {
        override fun toString(): String = "ExchangeCode(code=$code)"
    }
}
