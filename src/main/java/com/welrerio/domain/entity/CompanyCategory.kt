/*
 * Holds one category's id and name as a serializable data value.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class CompanyCategory(
    val id: String,
    val name: String
) : Serializable
