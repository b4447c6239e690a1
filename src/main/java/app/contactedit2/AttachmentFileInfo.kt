package app.contactedit2

import android.net.Uri
import app.contact.viewstate.InternalAttachmentId

/**
 * Wrapper class for file's info need to upload attachment
 */
data class AttachmentFileInfo(
    val uri: Uri,
    val fileName: String?,
    val internalAttachmentId: InternalAttachmentId,
) {
    /**
     * Prints the name FileInfo rather than the class name, with fields in declaration order.
     */
    override fun toString(): String =
        "FileInfo(uri=$uri, fileName=$fileName, internalAttachmentId=$internalAttachmentId)"
}
