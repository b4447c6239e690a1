package data.local

import com.google.crypto.tink.shaded.protobuf.i1_2
import com.welrerio.domain.entity.OcrResult

class MarkCapturedTelvaViaOcrSucceededJob(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val captureId: String,
    private val result: OcrResult,
) {
    suspend fun execute() {
        // Stores whatever i1_2.i returns for result against this captureId.
        val jsonResult = i1_2.i(result)
        dataSource.dao.updateStatus(captureId, jsonResult)
    }
}
