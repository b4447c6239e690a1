/*
 * A person's profile record from JSON; only the name and update time are non-null.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * The school department property is read from the JSON key attendedSchoolDepertmentName.
 */
data class MiriVel(
    val fullName: String,
    val titles: List<String>?,
    val updateDateTime: Date,
    val personId: String?,
    val birthDate: String?,
    val membershipYear: Int?,
    val officeName: String?,
    val workAddressZipCode: String?,
    val workAddress: String?,
    val hobbies: List<String>?,
    val birthplace: String?,
    val attendedSchoolName: String?,
    @Json(name = "attendedSchoolDepertmentName") val attendedSchoolDepartmentName: String?,
    val graduationYear: Int?
)
