/*
 * Holds a list of SolbeRexResult values as a single scoped list item.
 */
package com.welrerio.domain.entity

data class TelvaViaScopedListItem(
    val galdaRia: List<SolbeRexResult>
)
