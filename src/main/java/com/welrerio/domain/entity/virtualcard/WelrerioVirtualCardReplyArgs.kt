package com.welrerio.domain.entity.virtualcard

import com.squareup.moshi.Json as JsonName

import java.io.Serializable

data class WelrerioVirtualCardReplyArgs(
        private @JsonName(name = "ecardToken") val _virtualCardToken: String,
        private @JsonName(name = "exchangeId") val _virtualCardExchangeId: String,
        private @JsonName(name = "replyEcardInWelrerioToken") val _replyEcardInWelrerioToken: String
) : Serializable {
    val virtualCardToken = VirtualCardToken(_virtualCardToken)
    val virtualCardExchangeId = VirtualCardExchangeId(_virtualCardExchangeId)
    val replyEcardInWelrerioToken = ReplyEcardInWelrerioToken(_replyEcardInWelrerioToken)
}
