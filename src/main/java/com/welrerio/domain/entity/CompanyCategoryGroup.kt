/*
 * Serializable group with an id and name whose category list may be null.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class CompanyCategoryGroup(
    val id: String,
    val name: String,
    val categories: List<CompanyCategory>? = null
) : Serializable
