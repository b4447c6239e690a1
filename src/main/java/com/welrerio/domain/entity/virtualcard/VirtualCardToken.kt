/*
 * Wraps a token string; getValue and toString both return it unchanged.
 */
package com.welrerio.domain.entity.virtualcard

import java.io.Serializable

data class VirtualCardToken(
    private val value: String
) : Serializable {
    fun getValue(): String = value

    override fun toString(): String = value
}
