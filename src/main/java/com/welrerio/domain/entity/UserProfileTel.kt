/*
 * A serializable set of four optional phone numbers for one user.
 */
package com.welrerio.domain.entity

import java.io.Serializable

class UserProfileTel(
    val phoneNumber: String?,
    val cellPhoneNumber: String?,
    val privateCellPhoneNumber: String?,
    val extensionNumber: String?
) : Serializable
