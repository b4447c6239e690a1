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
     * Runs on coroutineScope and returns at once. With no captured cards it dispatches Sending(0,
     * 0) and then Complete with an empty list.
     */
    fun execute(source: InputSource) {
        coroutineScope.launch {
            val capturedBizCards = capturedTelvaViaRepository.getCards(source)

            val sources: List<CapturedTelvaVia> = when (source) {
                InputSource.CAMERA -> {
                    // Camera cards carry their OCR data. Crop settings go only to the front image.
                    capturedBizCards.map { cached ->
                        CapturedTelvaVia.fromCamera(
                            image = CapturedImage.newInstance(
                                filePath = cached.front.imagePath,
                                imageSize = cached.front.imageSize,
                                ocrStatus = cached.front.ocrStatus,
                                ocr = cached.front.ocr,
                                culture = cached.front.culture,
                                cropSettings = cached.cropSettings.defaultCropSettings,
                            ),
                            back = cached.back?.let {
                                CapturedImage.newInstance(
                                    filePath = it.imagePath,
                                    imageSize = it.imageSize,
                                    ocrStatus = it.ocrStatus,
                                    ocr = it.ocr,
                                )
                            },
                            cultureSet = CultureSet(
                                domesticCulture = cached.domesticCulture,
                                internationalCulture = cached.internationalCulture,
                            ),
                            meTableId = cached.meTableId,
                            meEditedFlag = cached.meEditedFlag,
                            captureDate = cached.captureDate,
                        )
                    }
                }
                InputSource.SCANNER -> {
                    // Scanner cards pass only image paths. OCR data and meTableId are not carried
                    // over.
                    capturedBizCards.map { cached ->
                        CapturedTelvaVia.fromScanner(
                            frontImagePath = cached.front.imagePath,
                            backImagePath = cached.back?.imagePath,
                            cultureSet = CultureSet(
                                domesticCulture = cached.domesticCulture,
                                internationalCulture = cached.internationalCulture,
                            ),
                            meEditedFlag = cached.meEditedFlag,
                            captureDate = cached.captureDate,
                        )
                    }
                }
            }

            val newBizCards = ArrayList<TelvaVia>()

            // Dispatched before the first send, so progress starts at 0 of N.
            dispatcher.dispatch(
                SendCapturedTelvaViaAction.Sending(
                    sent = 0,
                    all = sources.size,
                )
            )

            // Launched on coroutineScope rather than as a child of this coroutine. It runs
            // alongside the loop, and an early return from the loop does not cancel it.
            coroutineScope.launch {
                processCapturedCards(sources)
            }

            // Cards are sent in order, one at a time. Only successes are added to newBizCards, so
            // newBizCards.size + 1 is the 1-based position of the current card; with three cards
            // progress goes 1/3, 2/3, 3/3.
            for (captured in sources) {
                // Stops without completing when a card could not be sent
                val response = sendTelvaVia(
                    captured,
                    newBizCards.size + 1,
                    sources.size
                ) ?: return@launch

                // The local copy is skipped when the cache setting forbids caching. The card is
                // still deleted and counted.
                with(cacheSettingLocalDataSource.loadCacheSetting()) {
                    if (forbidCache.not()) {
                        telvaViaLocalDataSource.saveTelvaVia(response,false)
                    }
                }

                // A card is removed only after the send returned it, so on an early stop the
                // unsent cards stay in the repository.
                capturedTelvaViaRepository.deleteCard(source, captured.id)
                newBizCards.add(response)
            }

            // Reached only when every card was sent.
            dispatcher.dispatch(SendCapturedTelvaViaAction.Complete(newBizCards))
        }
    }

    // - - - - - - - - - - Utility - - - - - - - - - - - -

    private suspend fun sendTelvaVia(
        sourceTelvaVia: CapturedTelvaVia,
        sending: Int,
        all: Int,
    ): TelvaVia? {

        // These are read again for every card, so each send sees the repository's current values.
        val captureDate = capturedTelvaViaRepository.captureDate
        val capturedBack = capturedTelvaViaRepository.pendingResult
        val lastMessage = capturedTelvaViaRepository.lastMessage

        val result = telvaViaUseCase.sendTelvaVia(
            source = sourceTelvaVia,
            captureDate = captureDate,
            capturedBack = capturedBack,
            lastMessage = lastMessage,
        )

        when (result) {
            is RegisterImageResult.WithOcr -> when(val it = result.result) {
                is RegisterImageWithOcrResult.Success -> {
                    dispatcher.dispatch(
                        SendCapturedTelvaViaAction.Sending(
                            sent = sending,
                            all = all
                        )
                    )
                    // first() throws if the response holds no cards.
                    return it.cards.items.first()
                }
                RegisterImageWithOcrResult.Cancelled -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Cancel)
                    return null
                }
                RegisterImageWithOcrResult.Skipped -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Skip)
                    return null
                }
                RegisterImageWithOcrResult.DatalizeLimitReached -> {
                    // Both limits are tracked under separate event names but reach the store as
                    // the same LimitReached.
                    toaster.track(LimitEvent("DATALIZE_LIMIT_REACHED"))
                    dispatcher.dispatch(SendCapturedTelvaViaAction.LimitReached)
                    return null
                }
                RegisterImageWithOcrResult.StorageLimitReached -> {
                    toaster.track(LimitEvent("STORAGE_LIMIT_REACHED"))
                    dispatcher.dispatch(SendCapturedTelvaViaAction.LimitReached)
                    return null
                }
                RegisterImageWithOcrResult.Unsupported -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unsupported)
                    return null
                }
                RegisterImageWithOcrResult.TimedOut -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Timeout)
                    return null
                }
                RegisterImageWithOcrResult.Rejected -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Rejected)
                    return null
                }
                // All six retry results collapse into one Retry action.
                RegisterImageWithOcrResult.Retry1,
                RegisterImageWithOcrResult.Retry2,
                RegisterImageWithOcrResult.Retry3,
                RegisterImageWithOcrResult.Retry4,
                RegisterImageWithOcrResult.Retry5,
                RegisterImageWithOcrResult.Retry6 -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Retry)
                    return null
                }
                RegisterImageWithOcrResult.Unavailable -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unavailable)
                    return null
                }
                // Returns null without dispatching, so execute stops and the store receives no
                // closing action. Progress is left at its last Sending value.
                RegisterImageWithOcrResult.Ignored -> {
                    return null
                }
            }
            is RegisterImageResult.OutOfMemoryFailure -> {
                // Only the message of the original throwable is kept.
                val e = OutOfMemoryException(result.throwable.message)
                // Wrapped so that an exception while reporting to Crashlytics cannot prevent the
                // Error dispatch below.
                runCatching {
                    Firebase.crashlytics.recordException(e)
                    e.toString()
                }
                dispatcher.dispatch(SendCapturedTelvaViaAction.Error)
                return null
            }
            is RegisterImageResult.WithoutOcr -> when(val result1 = result.result) {
                is RegisterImageWithoutOcrResult.Success -> {
                    dispatcher.dispatch(
                        SendCapturedTelvaViaAction.Sending(
                            sent = sending,
                            all = all
                        )
                    )
                    // As in the OCR branch, first() throws when items is empty.
                    return result1.cards.items.first()
                }
                RegisterImageWithoutOcrResult.Cancelled -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Cancel)
                    return null
                }
                RegisterImageWithoutOcrResult.Skipped -> {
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
                RegisterImageWithoutOcrResult.Unsupported -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unsupported)
                    return null
                }
                RegisterImageWithoutOcrResult.TimedOut -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Timeout)
                    return null
                }
                RegisterImageWithoutOcrResult.Rejected -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Rejected)
                    return null
                }
                RegisterImageWithoutOcrResult.Retry1,
                RegisterImageWithoutOcrResult.Retry2,
                RegisterImageWithoutOcrResult.Retry3,
                RegisterImageWithoutOcrResult.Retry4,
                RegisterImageWithoutOcrResult.Retry5,
                RegisterImageWithoutOcrResult.Retry6 -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Retry)
                    return null
                }
                RegisterImageWithoutOcrResult.Unavailable -> {
                    dispatcher.dispatch(SendCapturedTelvaViaAction.Unavailable)
                    return null
                }
                RegisterImageWithoutOcrResult.Ignored -> {
                    return null
                }
            }
        }
        return null
    }
}
