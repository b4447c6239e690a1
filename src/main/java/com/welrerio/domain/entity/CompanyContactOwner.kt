/*
 * Reduces a contact owner to plain fields and builds display text that adds the department in
 * parentheses only when one is present.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

data class CompanyContactOwner(
    val id: String,
    val name: String,
    val departmentName: String,
    val lastImageUpdateTime: Date?
) : Serializable {
    // 担当者名のテキスト表現
    val contactOwnerText: String
        get() = name + when (departmentName.isEmpty()) {
            // With an empty department name, the text is just the name, with no trailing space.
            true -> ""
            false -> " ($departmentName)"
        }
}
