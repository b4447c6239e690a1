/*
 * Holds the login reply. The one-time password token is read from the JSON key otpToken, and
 * either token may be absent.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.AuthenticationType
import com.squareup.moshi.Json

data class LoginResponse(
    val authenticationType: AuthenticationType,
    val accessToken: String?,
    @Json(name = "otpToken") val oneTimePasswordToken: String?
) {
    override fun toString(): String {
        return "LoginResponse(authenticationType=$authenticationType, accessToken=$accessToken, oneTimePasswordToken=$oneTimePasswordToken)"
    }
}
