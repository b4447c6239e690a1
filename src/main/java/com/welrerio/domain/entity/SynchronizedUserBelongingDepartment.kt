/*
 * Serializable department id and name pair held by SynchronizedUser.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class SynchronizedUserBelongingDepartment (
    val departmentId: String,
    val departmentName: String
) : Serializable
