/*
 * Parcelable bundle of one attachment with its indicator flag, error causes and internal id.
 */
package app.contact.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentViewProperty(
    val isShownIndicator: Boolean,
    val invalidFileCauses: List<AttachmentError>,
    val attachment: Attachment,
    val internalAttachmentId: InternalAttachmentId,
) : Parcelable
