/*
 * Immutable value holding an owner's id, name, department and optional image update time.
 */
package com.welrerio.domain.entity

import java.util.Date

data class ContactListItemOwner(
    val id: String,
    val name: String,
    val departmentName: String,
    val lastImageUpdateTime: Date?,
)
