/*
 * Carries a draft attachment's file name and an id read from JSON key attachmentId.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

data class ContactDraftAttachmentResult(@Json(name = "attachmentId") private val _attachmentId: String, val fileName: String) {
    /**
     * Builds a new AttachmentId on each read.
     */
    val attachmentId get() = AttachmentId(_attachmentId)
}
