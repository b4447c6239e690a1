/*
 * Variant of the API error response in which each error code is a plain String.
 */
package com.welrerio.domain.entity

/**
 * APIエラーレスポンス（エラー詳細をプリミティブな値で保持）
 */
data class ApiErrorPrimitive (
    var statusCode: Int = 0,
    var message: String? = null,
    val error: List<Error>
) {
    data class Error(
        val code: String,
        val field: String?,
        val detail: Map<String, String>?
    )
}
