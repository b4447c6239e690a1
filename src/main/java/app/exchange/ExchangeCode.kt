/*
 * Wraps a code string in an inline, serializable value type.
 */
package app.exchange

import java.io.Serializable

@JvmInline
value class ExchangeCode(val code: String) : Serializable {
    override fun toString(): String {
        return "ExchangeCode(code=$code)"
    }
}
