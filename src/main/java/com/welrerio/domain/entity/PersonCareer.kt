/*
 * Holds a person's name, company, department, title and resignation flag in read-only fields, with
 * the PersonCareerUser entries linked to them.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * Java serialization also writes each owners entry, and every entry is itself Serializable.
 */
data class PersonCareer(
    val personId: String,
    val lastName: String?,
    val firstName: String?,
    val companyName: String?,
    val isResigned: Boolean,
    val departmentName: String?,
    val title: String?,
    val owners: List<PersonCareerUser>,
) : Serializable
