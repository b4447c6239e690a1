package com.welrerio.domain.entity

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * 個人名刺のID
 *
 * @property value 個人名刺ID
 */
data class PersonId(
    @Json(name = "personId") private val value: String
) : Serializable {

    /**
     * 個人名刺IDを返す
     *
     * @return 個人名刺ID
     */
    override fun toString() = value
}
