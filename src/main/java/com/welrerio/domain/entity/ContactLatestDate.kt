/*
 * Pairs a person id with a nullable latest date-time and type.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import java.util.Date

data class ContactLatestDate(
    val personId: String,
    val latestDateTime: Date?,
    val type: ContactType?
)
