package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * Data-class equality compares every field, including the whole nested telvaVia.
 */
data class PersonCareerUser(
    val userId: String,
    val userName: String,
    val departmentName: String,
    val telvaVia: PersonCareerTelvaVia,
    val lastImageUpdateTime: Date?,
) : Serializable
