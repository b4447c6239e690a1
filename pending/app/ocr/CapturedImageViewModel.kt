package app.ocr

import android.content.Context
import androidx.databinding.BaseObservable
import app.data.ListUtils
import app.search5.SearchNavigator
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.domain.entity.OcrResponse
import com.welrerio.domain.entity.OcrResult
import data.local.CapturedTelvaViaLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Closeable

/**
 * Binds one captured image. If it is still Processing when built, it submits the image for OCR and
 * applies the reply to its fields and to local storage. Built only through Factory.
 */
class CapturedImageViewModel private constructor(
    image: CapturedImage,
    culture: JaldeRio,
    private val ocrProcessor: ImmediateOcrProcessor,
    private val capturedTelvaViaLocalDataSource: CapturedTelvaViaLocalDataSource,
    context: Context,
    private val applicationCoroutineScope: CoroutineScope
) : BaseObservable(), Closeable {

    private val localCache = SearchNavigator(context)

    val filePath: String = image.filePath

    val originalFilePath: String? = image.originalFilePath

    val imageStatus: ImageStatus = image.imageStatus

    val isAll: Boolean = imageStatus == ImageStatus.ALL

    var ocrResult: OcrResult? = image.ocrResult

    var ocrStatus: OcrStatus = image.ocrStatus

    private val job: CompletableJob = ListUtils.newRootJob()

    init {
        // The coroutine belongs to applicationCoroutineScope, not to job, so close() does not
        // cancel it directly; job travels only inside the request.
        applicationCoroutineScope.launch(Dispatchers.IO) {
            // Images already Success or Failed keep their stored state and are never resubmitted.
            if (image.ocrStatus != OcrStatus.Processing) {
                return@launch
            }
            try {
                val request = ImmediateOcrProcessor.Request(
                    image, culture, this@CapturedImageViewModel.job
                )
                ocrProcessor.requests.send(request)
                val response = request.replyTo.receive()
                val id = image.id
                when (response) {
                    is OcrResponse.Success -> {
                        // Notifications fire only on an actual change, so a repeated identical
                        // reply triggers no rebinding.
                        if (ocrStatus != OcrStatus.Success) {
                            ocrStatus = OcrStatus.Success
                            notifyPropertyChanged(81)
                            notifyPropertyChanged(115)
                            notifyPropertyChanged(114)
                            notifyPropertyChanged(16)
                        }
                        val result = response.result
                        // Compared with equals, so an equal result replaces nothing and notifies
                        // nothing.
                        if (ocrResult != result) {
                            ocrResult = result
                            notifyPropertyChanged(80)
                        }
                    }
                    is OcrResponse.Failed -> {
                        if (ocrStatus != OcrStatus.Failed) {
                            ocrStatus = OcrStatus.Failed
                            notifyPropertyChanged(81)
                            notifyPropertyChanged(115)
                            notifyPropertyChanged(114)
                            notifyPropertyChanged(16)
                        }
                    }
                }
                // Persist the outcome for the captured card
                when (response) {
                    is OcrResponse.Success -> withContext(Dispatchers.IO) {
                        // Runs after the in-memory update; if this throws, the catch below leaves
                        // the new status shown but not stored.
                        capturedTelvaViaLocalDataSource.updateOcrResult(id, response.result)
                    }
                    is OcrResponse.Failed -> withContext(Dispatchers.IO) {
                        capturedTelvaViaLocalDataSource.updateOcrFailed(id)
                    }
                }
            } catch (throwable: Throwable) {
                // Errors are ignored
            }
        }
    }

    /**
     * Only job is cancelled.
     */
    override fun close() {
        job.cancel(null)
    }

    /**
     * Holds the shared dependencies so callers supply just the image and its culture.
     */
    class Factory(
        private val ocrProcessor: ImmediateOcrProcessor,
        private val capturedTelvaViaLocalDataSource: CapturedTelvaViaLocalDataSource,
        private val context: Context,
        private val applicationCoroutineScope: CoroutineScope,
    ) {
        fun create(
            capturedImage: CapturedImage, initialFirstLanguage: JaldeRio
        ) = CapturedImageViewModel(
            image = capturedImage,
            culture = initialFirstLanguage,
            ocrProcessor = ocrProcessor,
            capturedTelvaViaLocalDataSource = capturedTelvaViaLocalDataSource,
            context = context,
            applicationCoroutineScope = applicationCoroutineScope
        )
    }

}
