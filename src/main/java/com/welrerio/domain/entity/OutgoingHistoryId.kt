/*
 * Serializable identifier whose toString returns the wrapped string, which is empty by default.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class OutgoingHistoryId(private val value: String = "") : Serializable {
    override fun toString(): String {
        return value
    }
}
