/*
 * Serializable wrapper for the attachment to download, which may be null.
 */
package js

import com.welrerio.domain.entity.Contact
import java.io.Serializable

data class ToBeDownloadedAttachmentState(val attachment: Contact.Attachment?) : Serializable
