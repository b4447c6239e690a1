/*
 * Department of a result owner, with an optional name.
 */
package com.welrerio.domain.entity

data class SolbeRexResultDepartment(
    val id: String,
    val name: String?
)
