package js

import android.net.Uri
import com.welrerio.domain.entity.Contact
import app.contact.RawBytes

/**
 * Keeps the fetched bytes, so a failed save still has the file content.
 */
data class SaveAttachmentFailedParams(
    val attachmentFile: RawBytes,
    val fileType: Contact.Attachment.Type.Downloadable,
    val uri: Uri,
)
