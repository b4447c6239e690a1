/*
 * Typed wrapper for a contact's raw id, serializable like CompanyId.
 */
package com.welrerio.domain.entity

data class ContactId(val value: String) : java.io.Serializable
