/*
 * Moshi reads otpDeviceId into deviceId, which may be null; accessToken is required.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

data class OneTimePasswordAuthenticationResponse(
    val accessToken: String,
    @Json(name = "otpDeviceId")
    val deviceId: String?
)
