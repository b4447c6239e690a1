/*
 * Wraps an attachment identifier string in its own type.
 */
package com.welrerio.domain.entity

data class AttachmentId(
    val value: String
)
