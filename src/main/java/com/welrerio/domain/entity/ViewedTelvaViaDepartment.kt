/*
 * Id and name pair, used as an owner's main department.
 */
package com.welrerio.domain.entity

data class ViewedTelvaViaDepartment(
    val id: String,
    val name: String,
)
