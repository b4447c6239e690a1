/*
 * Carries the single forbidCache flag as an immutable data class.
 */
package com.welrerio.domain.entity

data class CacheSetting(
    val forbidCache: Boolean
)
