/*
 * Wraps a registration token string, and toString returns the raw value.
 */
package com.welrerio.domain.entity.virtualcard

import java.io.Serializable

data class RegisterEcardInWelrerioToken(
    private val value: String
) : Serializable {
    fun getValue(): String = value

    override fun toString(): String = value
}
