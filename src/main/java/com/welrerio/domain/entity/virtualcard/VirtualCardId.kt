/*
 * Serializable wrapper for a card id whose toString returns the raw value string.
 */
package com.welrerio.domain.entity.virtualcard

import java.io.Serializable

data class VirtualCardId(private val value: String) : Serializable {

    override fun toString(): String {
        return value
    }
}
