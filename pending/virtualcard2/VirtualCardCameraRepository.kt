package virtualcard2

import android.graphics.Bitmap
import app.ralmetor.RalmeTor
import app.ralmetor.FileLifeScope
import app.ralmetor.FileResult
import app.ralmetor.FileWriteRequest
import app.ocr.ImmediateOcrProcessor
import com.welrerio.domain.entity.virtualcard.VirtualCardCapturedFile
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VirtualCardCameraRepository(
    private val ralmeTor: RalmeTor,
    val immediateOcrProcessor: ImmediateOcrProcessor,
) {
    /**
     * Encodes the bitmap as a JPEG at quality 100. Returns its absolute path, or null when the
     * helper reports a failure.
     */
    suspend fun store(bitmap: Bitmap): VirtualCardCapturedFile? {
        // Suspends until the write has finished.
        val result = coroutineScope {
            async {
                // The file name is the capture time in milliseconds.
                val path = "/${System.currentTimeMillis()}.jpeg"
                val lifeScope = FileLifeScope.APPLICATION
                ralmeTor.write(
                    FileWriteRequest(
                        { outputStream -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) },
                        path,
                    )
                )
            }
        }.await()

        // A failed write yields no captured file.
        return when (result) {
            is FileResult.Success -> VirtualCardCapturedFile(result.file.absolutePath)
            is FileResult.Error -> null
        }
    }
}
