/*
 * Owner of a result card, which always has a main department.
 */
package com.welrerio.domain.entity

data class SolbeRexResultOwner(
    val id: String,
    val name: String,
    val mainDepartment: SolbeRexResultDepartment
)
