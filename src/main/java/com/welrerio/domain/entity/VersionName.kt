/*
 * Wraps a version name; toString returns the string unchanged.
 */
package com.welrerio.domain.entity

data class VersionName(private val value: String) {

    override fun toString(): String {
        return value
    }
}
