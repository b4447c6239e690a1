/*
 * Immutable value carrying page position, counts, navigation flags and a java.util.Date timestamp.
 */
package com.welrerio.domain.entity

import java.util.Date

data class Paging(
    val currentPage: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPages: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startTimestamp: Date,
)
