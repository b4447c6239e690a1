package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 住所
 */
data class Address
(
    val postalCode: String?,
    val prefecture: String?,
    val city: String?,
    val street: String?,
    val building: String?
)
: Serializable
