/*
 * Holds whether a synchronized user can be called and, if not, an optional reason.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 同期対象ユーザの通話可否データモデル
 */
data class SynchronizedUserTwilioCallableStatus(
    val isCallable: Boolean,
    val unCallableStatus: UnCallableStatus?
) : Serializable {
    /**
     * Reasons a user cannot be called; the field that holds one is nullable, so a reason may be
     * absent.
     */
    enum class UnCallableStatus {
        CONTRACT_UNAVAILABLE_CALL,
        OTHER,
    }
}
