/*
 * Moshi reads the device token from the JSON field "token"; it may be null.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

data class DeviceRestrictionConfig(
    @Json(name = "token") val deviceToken: String?
)
