/*
 * Keeps the take-in response's id and reply token as private raw strings and exposes them as typed
 * wrappers.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.TelvaViaId

import com.squareup.moshi.Json

data class WelrerioTakeInResult(
        private val id :String,
        private @Json(name = "replyEcardInWelrerioToken") val _replyEcardInWelrerioToken: String
) {
    /**
     * Each getter builds a new wrapper on every read.
     */
    val telvaViaId : TelvaViaId
      get() = TelvaViaId(id)

    val replyEcardInWelrerioToken : ReplyEcardInWelrerioToken
      get() = ReplyEcardInWelrerioToken(_replyEcardInWelrerioToken)
}
