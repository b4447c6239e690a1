/*
 * Turns the captured cards for one input source into upload requests and sends them in order
 * inside a coroutine. execute builds CapturedTelvaVia values from the view model's cached cards,
 * reports progress, and calls sendTelvaVia once per card. sendTelvaVia calls the use case and maps
 * each result to one SendCapturedTelvaViaAction. The first card that fails ends the batch and
 * leaves that card and the rest in the repository, while cards sent before it stay deleted.
 * SendCapturedTelvaViaStore in this package turns the dispatched actions into screen state and
 * events.
 */
package cyletix.flux

import app.analytics.event.ActionDispatcher
import app.analytics.event.LimitEvent
import app.capture.setting.CaptureViewModel
import app.state.RegisterImageWithOcrResult
import app.state.RegisterImageWithoutOcrResult
import app.ui.callbacks2.TelvaViaUseCase
import app.ui.callbacks2.TelvaViaUseCase.RegisterImageResult
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.exception.OutOfMemoryException
import data.local.TelvaViaLocalCache
import data.local.CacheSettingPreferences
import data.local.MeRepository
import flux.Dispatcher
import culture.CultureSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends captured cards one at a time. Each result may be saved locally, then the card is removed
 * from capturedTelvaViaRepository, and progress goes through the dispatcher.
 */
class SendCapturedTelvaViaActionCreator(
    private val dispatcher: Dispatcher,
    private val coroutineScope: CoroutineScope,
    val capturedTelvaViaRepository: CaptureViewModel,
    val meLocalDataSource: MeRepository,
    val toaster: ActionDispatcher,
    private val telvaViaUseCase: TelvaViaUseCase,
    private val telvaViaLocalDataSource: TelvaViaLocalCache,
    private val cacheSettingLocalDataSource: CacheSettingPreferences,
) {

    /**
     * Returns at once, because the work runs in a coroutine on coroutineScope. With no cached
     * cards it dispatches Sending(0, 0) and then Complete with an empty list.
     */
    fun execute(source: InputSource) {
        coroutineScope.launch {
            val capturedBizCards = capturedTelvaViaRepository.getCards(source)

            // The camera path keeps the crop settings and original file path for the front image
            // only, plus the capture mode. The scanner path passes just the image paths,
            // languages, the shared flag and the id.
            val sources: List<CapturedTelvaVia> = when (source) {
                InputSource.CAMERA -> {
                    capturedBizCards.map { cached ->
                        CapturedTelvaVia.fromCamera(
                            frontImage = CapturedImage.newInstance(
                                filePath = cached.cameraSession.filePath,
                                imageStatus = cached.cameraSession.imageStatus,
                                ocrStatus = cached.cameraSession.ocrStatus,
                                ocrResult = cached.cameraSession.ocrResult,
                                originalFilePath = cached.cameraSession.originalFilePath,
                                cropSettings = cached.imageSettings.cropSettings,
                            ),
                            backImage = cached.pendingSession?.let {
                                // A back image is built only when the cached card has a
                                // pendingSession; otherwise backImage is null.
                                CapturedImage.newInstance(
                                    filePath = it.filePath,
                                    imageStatus = it.imageStatus,
                                    ocrStatus = it.ocrStatus,
                                    ocrResult = it.ocrResult,
                                )
                            },
                            languages = cached.languages,
                            mode = cached.captureMode,
                            isShared = cached.shared,
                            id = cached.capturedTelvaViaId,
                        )
                    }
                }
                InputSource.SCANNER -> {
                    capturedBizCards.map { cached ->
                        CapturedTelvaVia.fromScanner(
                            frontImagePath = cached.cameraSession.filePath,
                            backImagePath = cached.pendingSession?.filePath,
                            languages = cached.languages,
                            isShared = cached.shared,
                            id = cached.capturedTelvaViaId,
                        )
                    }
                }
            }

            // Holds the cards sent in this run. Its size plus one is also the 1-based position of
            // the card being sent, because every failure leaves the loop.
            val newBizCards = ArrayList<TelvaVia>()

            // Reports 0 of N before the first request, so the store shows the total before any
            // card is sent.
            dispatcher.dispatch(
                SendCapturedTelvaViaAction.Sending(
                    sent = 0,
                    all = sources.size,
                )
            )

            // This launches on the class-level scope, so tracking runs beside the send loop and
            // the loop does not wait for it. The qualified this is needed because a plain this
            // inside launch is the coroutine scope. The list is copied before it is handed over.
            coroutineScope.launch {
                TrackOnRegisterButtonClickContinuation(this@SendCapturedTelvaViaActionCreator, ArrayList(sources)).track()
            }

            // Cards are sent strictly one after another. With 3 cards, the second pass sends
            // sending = 1 + 1 = 2 and all = 3, so a success dispatches Sending(2, 3).
            for (captured in sources) {
                // Stops without completing when a card could not be sent
                val response = sendTelvaVia(
                    captured,
                    newBizCards.size + 1,
                    sources.size
                ) ?: return@launch

                // The cache setting is read again for each card, so a change made during the batch
                // applies to the next card. While forbidCache is set, responses are not stored
                // locally.
                with(cacheSettingLocalDataSource.loadCacheSetting()) {
                    if (forbidCache.not()) {
                        telvaViaLocalDataSource.saveTelvaVia(response,false)
                    }
                }

                // The card is deleted only after a successful send, so a card whose send failed
                // stays captured and can be sent again.
                capturedTelvaViaRepository.deleteCard(source, captured.id)
                newBizCards.add(response)
            }

            // Reached only when every card was sent, because a failure returns earlier. One run
            // therefore never dispatches both Complete and a failure action.
            dispatcher.dispatch(SendCapturedTelvaViaAction.Complete(newBizCards))
        }
    }

    // - - - - - - - - - - Utility - - - - - - - - - - - -

    private suspend fun sendTelvaVia(
        sourceTelvaVia: CapturedTelvaVia,
        sending: Int,
        all: Int,
    ): TelvaVia? {

        // These three values are read from the view model on every call, so each card is sent with
        // whatever they hold at that moment. They are passed as scannedDate, token and
        // captureMethod.
        val captureDate = capturedTelvaViaRepository.captureDate
        val capturedBack = capturedTelvaViaRepository.pendingResult
        val lastMessage = capturedTelvaViaRepository.lastMessage

        val result = telvaViaUseCase.sendTelvaVia(
            telvaVia = sourceTelvaVia,
            scannedDate = captureDate,
            token = capturedBack,
            captureMethod = lastMessage,
        )

        // Returns the created card on success and null on every other outcome; each outcome
        // handled below dispatches one action. The with-OCR and without-OCR results are mapped in
        // the same way.
        when (result) {
            is RegisterImageResult.RegisterImageWithOcrRequestBody -> when(val it = result.res) {
                is RegisterImageWithOcrResult.Success -> {
                    dispatcher.dispatch(
                        SendCapturedTelvaViaAction.Sending(
                            sent = sending,
                            all = all
                        )
                    )
                    // Progress is dispatched before returning, so the count already includes this
                    // card before execute caches it or deletes it from the repository. Only the
                    // first item of the returned list is used.
                    return it.bizCards.items.first()
                }
                RegisterImageWithOcrResult.ForceLogout -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Cancel)
                    return null
                }
                // A conflict is reported as Skip, but it still stops the batch, and the remaining
                // cards are not tried.
                RegisterImageWithOcrResult.Conflict -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Skip)
                    return null
                }
                // Both limit results dispatch the same LimitReached action; only the tracked
                // LimitEvent name tells them apart.
                RegisterImageWithOcrResult.DatalizeLimitReached -> {
                    toaster.track(LimitEvent("DATALIZE_LIMIT_REACHED"))
                    dispatcher.dispatch(SendCapturedTelvaViaAction.LimitReached)
                    return null
                }
                RegisterImageWithOcrResult.StorageLimitReached -> {
                    toaster.track(LimitEvent("STORAGE_LIMIT_REACHED"))
                    dispatcher.dispatch(SendCapturedTelvaViaAction.LimitReached)
                    return null
                }
                // Both file problems are reported to the store as Unsupported.
                RegisterImageWithOcrResult.InvalidImageFormat,
                RegisterImageWithOcrResult.OverMaxFileSize -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unsupported)
                    return null
                }
                RegisterImageWithOcrResult.RequestTimeout -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Timeout)
                    return null
                }
                RegisterImageWithOcrResult.NoPermission,
                RegisterImageWithOcrResult.Unauthorized -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Rejected)
                    return null
                }
                // The retryable results collapse into one Retry action.
                RegisterImageWithOcrResult.Retry,
                RegisterImageWithOcrResult.NetworkError,
                RegisterImageWithOcrResult.ServerError,
                RegisterImageWithOcrResult.MaintenanceError,
                RegisterImageWithOcrResult.TooManyRequests -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Retry)
                    return null
                }
                RegisterImageWithOcrResult.Unavailable -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unavailable)
                    return null
                }
                // Dispatches Error and returns null, so execute stops and the store receives a
                // closing action.
                RegisterImageWithOcrResult.BadRequest,
                RegisterImageWithOcrResult.InvalidId,
                RegisterImageWithOcrResult.NotFound,
                RegisterImageWithOcrResult.RequiredError,
                RegisterImageWithOcrResult.BizCardsFailure,
                RegisterImageWithOcrResult.InvalidConst,
                RegisterImageWithOcrResult.TooLongLength,
                RegisterImageWithOcrResult.Unknown -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Error)
                    return null
                }
            }
            is RegisterImageResult.OOMError -> {
                // The OOM error is wrapped with its message and reported. runCatching keeps a
                // failure in reporting from stopping the Error dispatch below.
                val e = OutOfMemoryException(result.e.message)
                runCatching {
                    Firebase.crashlytics.recordException(e)
                    e.toString()
                }
                dispatcher.dispatch(SendCapturedTelvaViaAction.Error)
                return null
            }
            is RegisterImageResult.RegisterImageWithoutOcrRequestBody -> when(val result1 = result.res) {
                is RegisterImageWithoutOcrResult.Success -> {
                    dispatcher.dispatch(
                        SendCapturedTelvaViaAction.Sending(
                            sent = sending,
                            all = all
                        )
                    )
                    // Same order as the OCR branch: progress is dispatched first, then the first
                    // returned card is returned.
                    return result1.bizCards.items.first()
                }
                RegisterImageWithoutOcrResult.ForceLogout -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Cancel)
                    return null
                }
                RegisterImageWithoutOcrResult.Conflict -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Skip)
                    return null
                }
                RegisterImageWithoutOcrResult.DatalizeLimitReached -> {
                    toaster.track(LimitEvent("DATALIZE_LIMIT_REACHED"))
                    dispatcher.dispatch(SendCapturedTelvaViaAction.LimitReached)
                    return null
                }
                RegisterImageWithoutOcrResult.StorageLimitReached -> {
                    toaster.track(LimitEvent("STORAGE_LIMIT_REACHED"))
                    dispatcher.dispatch(SendCapturedTelvaViaAction.LimitReached)
                    return null
                }
                RegisterImageWithoutOcrResult.InvalidImageFormat,
                RegisterImageWithoutOcrResult.OverMaxFileSize -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unsupported)
                    return null
                }
                RegisterImageWithoutOcrResult.RequestTimeout -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Timeout)
                    return null
                }
                RegisterImageWithoutOcrResult.NoPermission,
                RegisterImageWithoutOcrResult.Unauthorized -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Rejected)
                    return null
                }
                RegisterImageWithoutOcrResult.Retry,
                RegisterImageWithoutOcrResult.NetworkError,
                RegisterImageWithoutOcrResult.ServerError,
                RegisterImageWithoutOcrResult.MaintenanceError,
                RegisterImageWithoutOcrResult.TooManyRequests -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Retry)
                    return null
                }
                RegisterImageWithoutOcrResult.Unavailable -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unavailable)
                    return null
                }
                // Failure sits where BizCardsFailure sits in the OCR branch, and both lead to
                // Error.
                RegisterImageWithoutOcrResult.BadRequest,
                RegisterImageWithoutOcrResult.InvalidId,
                RegisterImageWithoutOcrResult.NotFound,
                RegisterImageWithoutOcrResult.RequiredError,
                RegisterImageWithoutOcrResult.Failure,
                RegisterImageWithoutOcrResult.InvalidConst,
                RegisterImageWithoutOcrResult.TooLongLength,
                RegisterImageWithoutOcrResult.Unknown -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Error)
                    return null
                }
            }
        }
        // Reached only if result matches none of the branches above. execute then stops, and no
        // action is dispatched here.
        return null
    }
}
