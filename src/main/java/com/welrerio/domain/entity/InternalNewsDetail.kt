package com.welrerio.domain.entity

import java.util.Date

/**
 * Data class, so equality and copy() cover all four fields, including telvaVia.
 */
data class InternalNewsDetail(
    val id: String,
    val title: String,
    val publishedDate: Date,
    val telvaVia: NewsRelatedNewTelvaVia,
)
