/*
 * A list of results plus a flag telling whether more follow.
 */
package com.welrerio.domain.entity

data class SolbeRexResultList(
    val hasNext: Boolean,
    val items: List<SolbeRexResult>
)
