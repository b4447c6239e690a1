/*
 * Wraps an exchange token string, and toString returns the bare value rather than the data-class
 * form.
 */
package com.welrerio.domain.entity.virtualcard

import java.io.Serializable

data class EightExchangeToken(
    private val value: String
) : Serializable {
    fun getValue(): String = value

    override fun toString(): String = value
}
