/*
 * Pairs a list of generic items with a nullable next-cursor string.
 */
package com.welrerio.domain.entity

data class PagedItems<T>(
    val nextCursor: String?,
    val items: List<T>,
)
