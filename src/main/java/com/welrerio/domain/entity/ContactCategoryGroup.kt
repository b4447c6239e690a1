/*
 * Groups contact categories under an id, name and order, with lookup by category id.
 */
package com.welrerio.domain.entity

import java.io.Serializable

class ContactCategoryGroup(
    val id: String,
    val name: String,
    val order: Int,
    val categories: List<ContactCategory>
) : Serializable {

    /**
     * Returns the first category whose id matches, or null when none does.
     */
    fun getCategory(categoryId: String): ContactCategory? =
        categories.filter { categoryId == it.id }.firstOrNull()
}
