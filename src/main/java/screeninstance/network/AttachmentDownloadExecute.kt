/*
 * Captures the arguments of one attachment save so it can run later as a no-argument suspend
 * function, for example through launchWithHandling.
 */
package screeninstance.network

import android.net.Uri
import app.calendar.SaveAttachmentFileActionCreator
import app.contact.RawBytes
import com.welrerio.domain.entity.Contact

internal class AttachmentDownloadExecute(
    private val repository: SaveAttachmentFileActionCreator,
    private val downloader: RawBytes,
    private val downloadable: Contact.Attachment.Type.Downloadable,
    private val uri: Uri
) : suspend () -> Unit {
    /**
     * Each invocation repeats the same call.
     */
    override suspend operator fun invoke() {
        repository.createActions(downloader, downloadable, uri)
    }
}
