/*
 * Pairs an ErrorCode with an optional field name and detail map.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ErrorCode

data class Error constructor(
    val code: ErrorCode,
    val field: String?,
    val detail: Map<String, String>?
)
