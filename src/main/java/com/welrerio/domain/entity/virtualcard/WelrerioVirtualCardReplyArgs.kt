/*
 * Keeps the token, the exchange id and the reply token from JSON as private raw strings and
 * exposes each one in its own type; it implements java.io.Serializable.
 */
package com.welrerio.domain.entity.virtualcard

import com.squareup.moshi.Json

import java.io.Serializable

data class WelrerioVirtualCardReplyArgs(
        private @Json(name = "ecardToken") val _virtualCardToken: String,
        private @Json(name = "exchangeId") val _virtualCardExchangeId: String,
        private @Json(name = "replyEcardInWelrerioToken") val _replyEcardInWelrerioToken: String
) : Serializable {
    /**
     * Built once in the initializer, so equals and copy still work on the private raw strings.
     */
    val virtualCardToken = VirtualCardToken(_virtualCardToken)
    val virtualCardExchangeId = VirtualCardExchangeId(_virtualCardExchangeId)
    val replyEcardInWelrerioToken = ReplyEcardInWelrerioToken(_replyEcardInWelrerioToken)
}
