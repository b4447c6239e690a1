/*
 * Holds what a failed attachment fetch knows: the contact, the attachment, its downloadable type
 * and the uri.
 */
package js

import android.net.Uri
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId

data class FetchAttachmentFailedParams(
    val contactId: ContactId,
    val attachmentId: AttachmentId,
    val fileType: Contact.Attachment.Type.Downloadable,
    val uri: Uri,
)
