/*
 * Wraps an integer version code and splits it into major and minor parts.
 */
package com.welrerio.domain.entity

class VersionCode private constructor(private val value: Int) {

    companion object {
        fun create(value: Int) = VersionCode(value)
    }

    /**
     * For 1203045, major is 12 and minor is (1203045 - 1200000) / 1000 = 3.
     */
    fun majorVersion(): Int = value / 100000
    fun minorVersion(): Int = (value - majorVersion() * 100000) / 1000

    fun toInt(): Int = value
}
