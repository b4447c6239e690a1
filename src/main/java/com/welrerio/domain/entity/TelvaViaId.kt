/*
 * Wraps an id string so that equality follows the string and toString returns it unchanged.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class TelvaViaId(
    private val value: String
) : Serializable {
    override fun toString() = value
}
