/*
 * Models the outcomes of an attachment download as a closed set of actions: a PDF success, a fetch
 * failure, a save failure, a cancel and a dismiss.
 */
package js

import android.net.Uri
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import app.contact.RawBytes

sealed interface DownloadAction {
    /**
     * Lets one branch handle both error cases and read uri without matching each type.
     */
    sealed interface DownloadActionWithUri : DownloadAction {
        val uri: Uri
    }

    /** PDFファイルのダウンロードが完了した */
    data class ShowDownloadPdfSucceeded(
        val uri: Uri,
    ) : DownloadAction

    data class FetchError(
        val attachmentId: AttachmentId,
        val fileType: Contact.Attachment.Type.Downloadable,
        override val uri: Uri,
    ) : DownloadActionWithUri

    data class SaveFileError(
        val attachmentFile: RawBytes,
        val fileType: Contact.Attachment.Type.Downloadable,
        override val uri: Uri,
    ) : DownloadActionWithUri

    /** ダウンロードを中止した */
    data class Cancel(
        val uri: Uri,
    ) : DownloadAction

    object Dismiss : DownloadAction
}
