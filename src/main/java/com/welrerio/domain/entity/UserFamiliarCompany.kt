package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * ユーザにとってよく知っているとおもわれる会社
 */
data class UserFamiliarCompany(
    val id: String,
    val name: String,
    val lastExchangeDate: Date? = null,
    val telvaViaCount: Int
) : Serializable
