/*
 * Serializable snapshot of a user, with a required department and optional phone, career and
 * call-status parts.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * lastImageUpdateTime stays a raw string here. SynchronizedMe parses it instead.
 */
data class SynchronizedUser(
    val id: String,
    val name: String,
    val email: String,
    val belongingDepartment: SynchronizedUserBelongingDepartment,
    val lastImageUpdateTime: String?,

    val userProfileTel: SynchronizedUserProfileTel?,
    val userProfileCareer: SynchronizedUserProfileCareer?,
    val twilioCallableStatus: SynchronizedUserTwilioCallableStatus?
) : Serializable
