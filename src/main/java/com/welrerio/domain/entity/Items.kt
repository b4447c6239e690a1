/*
 * Generic holder wrapping a list of values of type T.
 */
package com.welrerio.domain.entity

data class Items<T>(
    val items: List<T>,
)
