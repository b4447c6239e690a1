/*
 * Owner of a viewed TelvaVia: id, name and a required main department.
 */
package com.welrerio.domain.entity

data class ViewedTelvaViaOwner(
    val id: String,
    val name: String,
    val mainDepartment: ViewedTelvaViaDepartment,
)
