package com.welrerio.shared.data.network.errorhandler

import com.welrerio.domain.constant.ErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The API's error body as the Ktor client reads it: one entry per refused field, each with its
 * code and the values that explain it.
 */
@Serializable
data class ErrorResponse(
    @SerialName("error") val errors: List<Error>? = null,
) {
    @Serializable
    data class Error(
        val code: ErrorCode,
        val field: String? = null,
        @SerialName("detail") val params: Map<String, String>? = null,
    )

    /** Whether any entry carries [code]; a body without entries has none. */
    fun hasError(code: ErrorCode): Boolean = errors?.any { it.code == code } ?: false
}
