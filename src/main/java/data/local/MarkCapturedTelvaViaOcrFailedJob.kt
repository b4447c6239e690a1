/*
 * Records through the repository that OCR failed for one captureId.
 */
package data.local

class MarkCapturedTelvaViaOcrFailedJob(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val captureId: String,
) {
    suspend fun execute() {
        dataSource.repository.markFailed(captureId)
    }
}
