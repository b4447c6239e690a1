/*
 * Validates and uploads picked files one at a time, reporting each step as an UploadState action
 * through the dispatcher. determineFiles trims the batch to the five-file limit, resolves each
 * name, announces the list, then runs processFile on each file this instance has not already
 * handled. processFile checks size, name and extension before calling the repository's upload,
 * dispatching a failure state and stopping at the first failing phase. The set of handled ids
 * persists across determineFiles calls, so a repeated id is listed again but not uploaded again.
 */
package app.contactedit2

import app.analytics.event.ActionDispatcher
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope as x_2
import flux.Dispatcher
import handlers.AttachmentRepository
import handlers.ProhibitedExtension
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.state.AttachmentState
import app.contact.viewstate.AttachmentError
import app.contact.viewstate.InternalAttachmentId
import work.AttachmentCache

/**
 * An utility class to upload files.
 *
 * This is not thread safe, DO NOT use multithread.
 */
class AttachmentUploader(
    private val lifecycleOwner: x_2,
    private val dispatcher: Dispatcher,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentCache: AttachmentCache,
    private val contentResolver: ContentResolver,
    private val storage: ActionDispatcher,
) {
    var pendingCallback: Pair<InternalAttachmentId, Job>? = null

    /**
     * Ids whose processFile call returned; checked before each upload so a file resubmitted with
     * the same id is skipped. An exception out of processFile leaves its id unrecorded.
     */
    private val seenAttachmentIds = mutableSetOf<InternalAttachmentId>()

    /**
     * Each FileUri built without an explicit id gets the result of a new InternalAttachmentId()
     * call, and that id then follows the file through every dispatched state.
     */
    data class FileUri(
        val uri: Uri,
        val internalAttachmentId: InternalAttachmentId = InternalAttachmentId()
    )

    suspend fun processFile(file: AttachmentFileInfo) {
        // [PHASE 1]: Check size
        val fileSize: Long = run {
            // Dispatched before the size lookup, so every file that reaches processFile is
            // announced as started even if it fails at once.
            dispatcher.dispatch(UploadState.ValidationAndUploadStarted(file.internalAttachmentId))
            try {
                attachmentRepository.getFileSize(contentResolver, file.uri)
            } catch (e: Exception) {
                dispatcher.dispatch(
                    UploadState.ValidationFailed(
                        listOf(AttachmentError.FAILED_GET_FILESIZE),
                        file.internalAttachmentId,
                    ),
                )
                // Non-local return out of processFile: no later phase runs after a failed size
                // lookup.
                return
            }
        }
        val fileName: String = run {
            // A null name, as resolved in determineFiles, fails the file before any restriction is
            // checked.
            val fileName = file.name ?: run {
                dispatcher.dispatch(
                    UploadState.ValidationFailed(
                        listOf(AttachmentError.FAILED_GET_FILENAME),
                        file.internalAttachmentId,
                    ),
                )
                return
            }
            fileName
        }

        // [PHASE 2]: Check restrictions
        run {
            // Errors are gathered rather than returned on the first, so one ValidationFailed can
            // carry several causes; a 300-character name on a 12 MB file reports both
            // INVALID_FILE_NAME_LENGTH and TOO_LARGE_FILE_SIZE.
            val errors = mutableListOf<AttachmentError>()
            // Substring match on the enum constant's name anywhere in the file name,
            // case-sensitive, not only at the end.
            if (ProhibitedExtension.values().any { fileName.contains(it.name) }) {
                errors += AttachmentError.INVALID_FILE_EXTENSION
            }
            if (fileName.length > 255) {
                errors += AttachmentError.INVALID_FILE_NAME_LENGTH
            }
            // Limit is 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly that size passes.
            if (fileSize > 10L * 1024 * 1024) {
                errors += AttachmentError.TOO_LARGE_FILE_SIZE
            }
            if (errors.isNotEmpty()) {
                dispatcher.dispatch(
                    UploadState.ValidationFailed(
                        errors,
                        file.internalAttachmentId,
                    ),
                )
                return
            }
        }

        // [PHASE 3]: Execute uploading.
        run {
            val result = attachmentRepository.upload(
                contentResolver,
                attachmentRepository.fileResolver.isImage(file.uri),
                fileName,
                file.uri,
            )
            when (result) {
                is AttachmentState.AttachmentSuccess ->
                    dispatcher.dispatch(
                        UploadState.UploadSucceeded(
                            result.attachment,
                            file.internalAttachmentId,
                        ),
                    )
                is AttachmentState.AttachmentTerminal ->
                    dispatcher.dispatch(
                        UploadState.UploadFailed(
                            result,
                            file.internalAttachmentId,
                        ),
                    )
            }
        }
    }

    suspend fun determineFiles(files: List<FileUri>, existingFileCount: Int) {
        // The warning is dispatched but the batch still goes on with the files that fit: with 3
        // existing and 4 picked, 7 > 5 triggers TooManyFilesState and take(2) keeps the first two.
        if (existingFileCount + files.size > 5) {
            dispatcher.dispatch(UploadState.TooManyFilesState)
        }
        val targetFiles = files.take(5 - existingFileCount)
        val fileInfoList = targetFiles.map { fileWithUniqueId ->
            AttachmentFileInfo(
                uri = fileWithUniqueId.uri,
                name = attachmentRepository.fileResolver.getFileName(fileWithUniqueId.uri),
                internalAttachmentId = fileWithUniqueId.internalAttachmentId,
            )
        }
        // Announces every trimmed file, including ones already handled that the loop below skips.
        dispatcher.dispatch(UploadState.UploadFilesDetermined(fileInfoList))

        // Files are processed one after another, in order.
        fileInfoList.filterNot { info ->
            info.internalAttachmentId in seenAttachmentIds
        }.forEach { info ->
            coroutineScope { processFile(info) }
            seenAttachmentIds += info.internalAttachmentId
        }
        dispatcher.dispatch(UploadState.UploadCompleted)
    }
}
