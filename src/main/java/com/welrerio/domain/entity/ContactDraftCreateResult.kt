/*
 * Holds a created draft's raw id, exposed module-internally as ContactDraftId.
 */
package com.welrerio.domain.entity

import app.contact.ContactDraftId

data class ContactDraftCreateResult(private val id: String) {
    internal val contactDraftId get() = ContactDraftId(id)
}
