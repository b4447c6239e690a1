package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.TelvaViaId

import com.squareup.moshi.Json as JsonName

data class TakeInFromUrlResult(
        private @JsonName(name = "id") val _telvaViaId: String,
        @JsonName(name = "ecardType") val virtualCardType: VirtualCardType,
        val replyArgs: WelrerioVirtualCardReplyArgs
) {
    /**
     * Wrapped once at construction from the JSON "id" field.
     */
    val telvaViaId = TelvaViaId(_telvaViaId)
}
