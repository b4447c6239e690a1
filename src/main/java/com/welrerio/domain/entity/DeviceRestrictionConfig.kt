package com.welrerio.domain.entity

import com.squareup.moshi.Json as JsonName

/**
 * Filled from the JSON key "token"; deviceToken is nullable.
 */
data class DeviceRestrictionConfig(
    @JsonName(name = "token") val deviceToken: String?
)
