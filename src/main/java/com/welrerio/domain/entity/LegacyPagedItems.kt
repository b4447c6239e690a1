package com.welrerio.domain.entity

/**
 * ページ単位の Items を表します。
 */
data class LegacyPagedItems<T>(
    val hasNext: Boolean,
    val nextCursor: String?,
    val items: List<T>
)
