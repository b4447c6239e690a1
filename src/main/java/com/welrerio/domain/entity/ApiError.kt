/*
 * API error response whose hasError checks the error list for a given ErrorCode.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ErrorCode

data class ApiError
    (
    var statusCode: Int = 0,
    var message: String? = null,
    val error: List<Error>? = null
) {
    /**
     * エラーコードの存在チェック
     * @param code [ErrorCode]
     * @return true：存在する/false：存在しない
     */
    fun hasError(code: ErrorCode): Boolean {
        // A null error list counts as no match and yields false.
        return this.error?.any {
            it.code == code
        } ?: false
    }
}
