package app.virtualcard.digitize

import actioncreator.ScreenInstanceApiActionCreator2
import app.error.ApiErrorHandler
import app.navigation2.DradeNorParam
import app.repository.VirtualCardRepository
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia
import digitizestate.DigitizeState
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import options.DigitizeOptions
import smartentrystate.DradeNorState
import usecase.UseCase
import virtualcard.dradenor.flux.DradeNorAction

class DigitizeAsVirtualCardCandidateActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val repository: VirtualCardRepository,
    private val digitizeOptions: DigitizeOptions,
    private val useCase: UseCase
) : ScreenInstanceApiActionCreator2<CapturedVirtualTelvaVia, DradeNorParam?>() {

    /**
     * Dispatches Started, registers the card, waits for it, then dispatches Finished. The param
     * only decides whether smart entry is completed afterwards.
     */
    override suspend fun createActions(capturedVirtualTelvaVia: CapturedVirtualTelvaVia, nullParam: DradeNorParam?) {
        val dispatcher = dispatcher
        dispatcher.dispatch(DigitizeStateAction(DigitizeState.Started))

        val capturedImage = CapturedImage.newInstance(
            capturedVirtualTelvaVia.front.path,
            capturedVirtualTelvaVia.front.width,
            capturedVirtualTelvaVia.front.height,
            capturedVirtualTelvaVia.front.orientation
        )
        // The back side is optional. Without one, the card is created with a null back image.
        val backCapturedImage = capturedVirtualTelvaVia.back?.let {
            CapturedImage.newInstance(it.path, it.width, it.height, it.orientation)
        }
        val capturedTelvaVia = CapturedTelvaVia.createAsVirtualCard(
            capturedImage,
            backCapturedImage,
            capturedVirtualTelvaVia.ocrText,
            capturedVirtualTelvaVia.ocrLanguage
        )
        // Registration runs on the IO dispatcher. The rest of perform stays on the caller's
        // context.
        val telvaViaId = withContext(Dispatchers.IO) {
            registerVirtualCard(capturedTelvaVia, digitizeOptions)
        }
        // Finished is dispatched only once the repository holds the virtual card for the returned
        // id.
        repository.awaitVirtualCardOf(telvaViaId)
        val dispatcher2 = dispatcher
        dispatcher2.dispatch(DigitizeStateAction(DigitizeState.Finished))
        // With a null param the flow ends at Finished. Otherwise smart entry is marked Completed
        // before the use case runs with that param.
        nullParam?.let {
            dispatcher.dispatch(DradeNorAction(DradeNorState.Completed))
            useCase.execute(it)
        }
    }
}
