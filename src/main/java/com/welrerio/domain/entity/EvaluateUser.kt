/*
 * Serializable user record with a required id and name, and an optional department.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class EvaluateUser(
    val userId: String,
    val userName: String,
    val udepartmentName: String?
) : Serializable
