/*
 * Hands the stored files, as a list, and number to determineFiles in a single suspend call.
 */
package app.contactedit2

class ExecuteUploadCoroutine(
    private val actionCreator: AttachmentUploader,
    private val files: Array<AttachmentUploader.FileUri>,
    private val number: Int
) {

    suspend fun execute() {
        actionCreator.determineFiles(files.toList(), number)
    }
}
