/*
 * Serializable holder for an owner's id, name, department and image update time.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

data class TelvaViaOwner(
    val userId: String,
    val userName: String,
    val departmentName: String,
    val lastImageUpdateTime: Date?
) : Serializable
