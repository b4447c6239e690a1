/*
 * Generic holder wrapping a single value of any type T.
 */
package com.welrerio.domain.entity

data class Item<T>(
    val item: T,
)
