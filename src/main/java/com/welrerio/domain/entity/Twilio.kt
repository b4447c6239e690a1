/*
 * Groups Twilio-related value types: an access token with its identity, an identity alone, and
 * whether calling is possible, with an optional reason.
 */
package com.welrerio.domain.entity

import java.io.Serializable

class Twilio {

    data class AccessToken(
        var accessToken: String,
        var identity: String
    )

    data class Identity(
        var identity: String
    )

    data class CallableStatus(
        var isCallable: Boolean,
        var unCallableStatus: UnCallableStatus?
    ) : Serializable

    enum class UnCallableStatus {
        CONTRACT_UNAVAILABLE_CALL,
        OTHER,
    }

}
