/*
 * Holds just company and name text for list display, and every field may be null.
 */
package com.welrerio.domain.entity

data class ObvaTecListItem(
    val companyName: String?,
    val lastName: String?,
    val firstName: String?,
)
