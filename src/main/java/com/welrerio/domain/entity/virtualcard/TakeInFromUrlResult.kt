/*
 * Holds the parsed take-in-from-URL response, with the JSON "id" kept private as a raw string.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.TelvaViaId

import com.squareup.moshi.Json

data class TakeInFromUrlResult(
        private @Json(name = "id") val _telvaViaId: String,
        @Json(name = "ecardType") val virtualCardType: VirtualCardType,
        val replyArgs: WelrerioVirtualCardReplyArgs
) {
    /**
     * Wraps the raw id once, in the initializer, rather than on each read.
     */
    val telvaViaId = TelvaViaId(_telvaViaId)
}
