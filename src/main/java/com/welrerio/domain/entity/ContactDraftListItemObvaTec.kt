/*
 * Names an external attendee of a listed draft; any part may be null.
 */
package com.welrerio.domain.entity

data class ContactDraftListItemObvaTec(
    val companyName: String?,
    val lastName: String?,
    val firstName: String?
)
