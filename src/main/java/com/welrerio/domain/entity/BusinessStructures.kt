/*
 * Pairs an optional title with an optional ratio; either may be null.
 */
package com.welrerio.domain.entity

data class BusinessStructures(
    val title: String?,
    val ratio: Float?
)
