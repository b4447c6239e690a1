package exchange

import app.exchange.ExchangeCode

/** A card link to exchange by its [code], and where the link was shared from ([type]). */
data class ContactError(val type: VirtualCardType, val code: ExchangeCode) {
    enum class VirtualCardType { MY_EIGHT_CARD, QR, PERMALINK }
}
