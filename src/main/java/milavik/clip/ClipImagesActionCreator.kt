/*
 * Imports a list of picked image URIs into local capture storage, and reports progress and limit
 * warnings through the dispatcher. It first checks the number of unregistered captures against a
 * limit of 50. It then processes each URI in order: segment it, crop the pictures found, and save
 * the crops plus the original image. Every stored record gets the culture set loaded for that URI.
 * Progress actions reach ClipImagesStore, and warning actions reach SelectImageFailedEventStore.
 */
package milavik.clip

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.ImportImageNavigator
import app.capture.ImageSegmenter
import app.capture.state.CaptureCount
import app.capture.state.CaptureWarningOutcome
import app.capture.state.ClippingProgress
import app.milavik.MilaVikImageUseCase
import com.google.crypto.tink.shaded.protobuf.BitmapProcessor
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.ImageStatus
import culture.CultureSet
import data.local.BitmapStorage
import data.local.CapturedTelvaViaLocalDataSource
import data.local.MeRepository
import flux.Dispatcher
import flux.QueryChangedActionCreator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import me.MeRepositoryImpl
import scan.detection.CaptureResult2 as CaptureResult

class ClipImagesActionCreator @Inject constructor(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val imageRepository: MeRepositoryImpl,
    private val useCase: ImportImageNavigator,
    private val imageProcessor: BitmapProcessor,
    private val ocrUseCase: ImportImageNavigator,
    private val gateway: ImageSegmenter,
    private val progressDispatcher: MilaVikImageUseCase,
    private val contentResolver: ContentResolver
) : QueryChangedActionCreator<List<Uri>>() {
    override val dispatcher: Dispatcher get() = throw NullPointerException()

    override suspend fun createActions(list: List<Uri>) {
        // An empty selection returns before any action is dispatched, so no Finished progress is
        // sent either.
        if (list.size <= 0) {
            return
        }
        val captureCount = this.progressDispatcher.getUnregisteredCapturedTelvaViaCount()
        // Already at the limit: 50 stored captures sends the warning that navigates to register,
        // whatever the selection size.
        if (captureCount is CaptureCount.OneOrMore && captureCount.count >= 50) {
            this.actionDispatcher.dispatch(
                ClipImagesEventAction(
                    CaptureWarningOutcome.ShouldShowWarningAndNavigateToRegister(captureCount)
                )
            )
            return
        }
        val size = when (captureCount) {
            is CaptureCount.OneOrMore -> captureCount.count
            CaptureCount.CountNone -> 0
        }
        // Example: 45 stored plus 6 picked gives 51, which warns and finishes without saving
        // anything; 45 plus 5 gives 50, which is allowed.
        if (list.size + size > 50) {
            this.actionDispatcher.dispatch(
                ClipImagesEventAction(CaptureWarningOutcome.ShouldShowWarningAndFinish(captureCount))
            )
            return
        }
        for ((index, uri) in list.withIndex()) {
            // Progress is 1-based and sent before the URI is processed: the third of five URIs
            // dispatches Clipping(3, 5).
            this.actionDispatcher.dispatch(ClipImagesPayloadAction(ClippingProgress.Clipping(index + 1, list.size)))
            val jaldeRio = (this.imageRepository.source as MeRepository).getJaldeRioSource()
                .loadCultureSet()
            when (val segmentImage = this.gateway.segmentImage(uri)) {
                is CaptureResult.AutoResult -> {
                    val bitmaps: List<Bitmap> = this.gateway.pictureClipper.clipPictures(segmentImage)
                    val processedBitmaps = bitmaps.map { bitmap: Bitmap ->
                        this.imageProcessor.h(
                            bitmap
                        )
                    }
                    // A segmentation that yields no crops falls back to storing the whole image,
                    // the same as manual or failed results.
                    if (processedBitmaps.isEmpty()) {
                        saveSingleImage(uri, jaldeRio)
                    } else {
                        // Each cropped bitmap is saved concurrently under its own index
                        val savedImages = processedBitmaps.mapIndexed { cropIndex: Int, bitmap: Bitmap ->
                            val deferred: Deferred<String> = this.coroutineScope.async {
                                (ocrUseCase.target as BitmapStorage).save(
                                    cropIndex,
                                    bitmap
                                )
                            }
                            deferred
                        }.awaitAll()
                        // The original is saved under an index equal to the crop count, after
                        // crops 0 to n-1. With 3 crops it gets index 3, and every crop record
                        // points to it.
                        val decodedImage = this.decodeImage(uri, processedBitmaps.size)
                        // One CROPPED record is stored per saved crop path, in crop order.
                        for (savedImage: String in savedImages) {
                            (this.useCase.target as CapturedTelvaViaLocalDataSource).storeCapturedTelvaVia(
                                CapturedImage.newInstance(
                                    savedImage,
                                    ImageStatus.CROPPED,
                                    originalFilePath = decodedImage
                                ), CaptureMode.FRONT_SIDE_ONLY, jaldeRio
                            )
                        }
                    }
                }
                is CaptureResult.ManualResult, is CaptureResult.FailedResult -> saveSingleImage(
                    uri,
                    jaldeRio
                )
            }
        }
        // Sent only after every URI is handled; the early returns above skip it.
        actionDispatcher.dispatch(ClipImagesPayloadAction(ClippingProgress.Finished))
    }

    /**
     * The whole image is saved at index 0, and its record has an empty image path with status ALL,
     * so only originalFilePath names a file.
     */
    private suspend fun saveSingleImage(uri: Uri, jaldeRio: CultureSet) {
        val decodedImage = this.decodeImage(uri, 0)
        (this.useCase.target as CapturedTelvaViaLocalDataSource).storeCapturedTelvaVia(
            CapturedImage.newInstance("", ImageStatus.ALL, originalFilePath = decodedImage),
            CaptureMode.FRONT_SIDE_ONLY, jaldeRio
        )
    }

    /**
     * Decodes the full image from the content resolver and passes it through imageProcessor.h. It
     * saves the result with index i and returns the path string that save gives back.
     */
    private suspend fun decodeImage(uri: Uri, i: Int): String {
        val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.contentResolver, uri))
        val process = this.imageProcessor.h(bitmap)
        return (this.ocrUseCase.target as BitmapStorage).save(i, process)
    }
}
