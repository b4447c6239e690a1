package data.local

import app.telvavia.mapper.toEntity
import com.welrerio.domain.entity.OcrResult

class MarkCapturedTelvaViaOcrSucceededJob(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val captureId: String,
    private val result: OcrResult,
) {
    suspend fun execute() {
        // Stores the read text of result against this captureId.
        val jsonResult = result.toEntity()
        dataSource.repository.updateStatus(captureId, jsonResult)
    }
}
