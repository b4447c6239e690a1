/*
 * Renders an optional department name and title as one display string, ordered by the locale
 * setting.
 */
package com.welrerio.domain.entity

import java.io.Serializable

import app.location.LocaleSetting

data class DepartmentTitle(
    val departmentName: String?,
    val title: String?,
    val localeSetting: LocaleSetting,
) : Serializable {
    override fun toString(): String {
        // A null, empty or blank name returns the title untrimmed, or "" if the title is null.
        return if (departmentName.isNullOrEmpty() || !departmentName.isNotBlank()) {
            title ?: ""
        } else {
            val text = if (title.isNullOrEmpty() || !title.isNotBlank()) {
                departmentName
            } else if (localeSetting.isDepartmentNameFirst()) {
                "$departmentName $title"
            } else {
                "$title, $departmentName"
            }
            // For example, "Sales" and "Lead" give "Sales Lead" or "Lead, Sales", and only the
            // outer whitespace is trimmed.
            text.trim()
        }
    }
}
