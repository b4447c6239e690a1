/*
 * Launches processing of one attachment in the given scope and stores its id with the launched
 * job.
 */
package app.contactedit2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UploadAttachmentsScope(
    private val scope: CoroutineScope,
    private val actionCreator: AttachmentUploader,
    private val fileInfo: AttachmentFileInfo
) {

    fun start() {
        val job = scope.launch {
            actionCreator.processFile(fileInfo)
        }

        // Stored after launch returns, so the job may already have started by then.
        actionCreator.pendingCallback = Pair(fileInfo.internalAttachmentId, job)
    }
}
