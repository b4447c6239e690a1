/*
 * Wraps a URL string in a value type whose string form is the raw URL.
 */
package com.welrerio.domain.entity

/**
 * toString はURL文字列をそのまま返す
 */
data class DradeNorUrl(private val url: String) {

    override fun toString() = url
}
