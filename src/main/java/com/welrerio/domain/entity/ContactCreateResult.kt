/*
 * Holds the id of a created contact as a plain string.
 */
package com.welrerio.domain.entity

data class ContactCreateResult(
    val id: String
)
