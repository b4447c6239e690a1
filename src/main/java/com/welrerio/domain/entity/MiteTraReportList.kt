/*
 * Wraps report list items with a hasNext flag for further items.
 */
package com.welrerio.domain.entity

data class MiteTraReportList(
    val hasNext: Boolean,
    val items: List<MiteTraReportListItem>
)
