/*
 * Serializable wrapper for an exchange id; getValue and toString both return the raw string.
 */
package com.welrerio.domain.entity.virtualcard

import java.io.Serializable

data class VirtualCardExchangeId(private val value: String) : Serializable {

    fun getValue(): String {
        return value
    }

    override fun toString(): String {
        return value
    }
}
