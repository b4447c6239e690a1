/*
 * Runs OCR requests through an actor with an unlimited queue that launches each request in its own
 * coroutine, with at most six running at once. Callers send a Request and then receive its
 * OcrResponse from replyTo. Cancelling a request's own job stops that request.
 */
package app.ocr

import api.BizCardsApi
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.OcrRequestParam
import com.welrerio.domain.entity.OcrResponse
import data.local.MeRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

class ImmediateOcrProcessor(
    private val bizCardsApi: BizCardsApi,
    private val meLocalDataSource: MeRepository,
    private val applicationCoroutineScope: CoroutineScope
) {
    data class Request(
        val capturedImage: CapturedImage,
        val language: JaldeRio,
        val cancellation: CompletableJob,
        val replyTo: Channel<OcrResponse> = Channel()
    )

    /**
     * The mailbox is unlimited, so sending a Request never suspends the caller.
     */
    val requests: SendChannel<Request> = applicationCoroutineScope.actor(Dispatchers.Default, Channel.UNLIMITED) {
        // Limits how many OCR requests run at the same time
        val requestLimiter = Channel<Unit>(6)
        for (request in channel) {
            // Once six slots are taken, this suspends the loop, so later requests wait in the
            // mailbox in arrival order.
            requestLimiter.send(Unit)
            // The request's job is the parent, so the caller can cancel it. ATOMIC start means the
            // body runs even if that job is already cancelled, so the finally always frees the
            // slot.
            launch(Dispatchers.Default + request.cancellation, CoroutineStart.ATOMIC) {
                try {
                    // replyTo is a rendezvous channel by default, so the slot stays held until the
                    // caller receives the reply.
                    request.replyTo.send(immediateOcr(request.capturedImage, request.language))
                } finally {
                    requestLimiter.receive()
                }
            }
        }
    }

    /**
     * Every failure except cancellation becomes Failed. Cancellation is rethrown so the launching
     * coroutine ends properly.
     */
    private suspend fun immediateOcr(capturedImage: CapturedImage, language: JaldeRio): OcrResponse {
        return try {
            // NOT_SET falls back to the stored first card language.
            val culture = if (language == JaldeRio.NOT_SET) {
                meLocalDataSource.getJaldeRioSource().loadCultureSet().first
            } else {
                language
            }
            // If the bitmap can't be loaded, the result is Failed and no API call is made.
            val bitmap = capturedImage.loadScaledBitmap() ?: return OcrResponse.Failed
            OcrResponse.Success(bizCardsApi.runImmediateOcr(OcrRequestParam(bitmap, culture)).item)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            OcrResponse.Failed
        }
    }
}
