package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so every property type, including PersonTelvaVia, must be Serializable too.
 */
data class PersonOwner(
    //人的ID
    val userId: String,
    //人の名前
    val userName: String,
    val departmentName: String?,
    val telvaVia: PersonTelvaVia,

    val lastImageUpdateTime: Date?
) : Serializable
