/*
 * Runs a virtual-card digitization for one capture and reports its progress as flux actions. It
 * dispatches Started, then converts the captured front and optional back images into a domain
 * capture entity. The digitization request runs on the IO dispatcher, and the repository is then
 * given the returned id. Finished is dispatched once that call returns. When a navigation
 * parameter is supplied, registration is also marked completed and the use case runs with that
 * parameter. The store maps errors whose source is this creator to specific states.
 */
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
import app.telvavia.digitization.requestImmediateDigitization
import repository.DigitizeOptions
import registrationstate.RegistrationState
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
     * The second argument can be null, and only then are the registration and use-case steps
     * skipped.
     */
    override suspend fun createActions(capturedVirtualTelvaVia: CapturedVirtualTelvaVia, nullParam: DradeNorParam?) {
        val dispatcher = dispatcher
        dispatcher.dispatch(DigitizeStateAction(DigitizeState.Started))

        val capturedImage = CapturedImage.newInstance(
            capturedVirtualTelvaVia.frontImage.filePath,
            capturedVirtualTelvaVia.frontImage.imageStatus,
            capturedVirtualTelvaVia.frontImage.ocrStatus,
            capturedVirtualTelvaVia.frontImage.ocrResult
        )
        // A capture without a back image passes null as the back side.
        val backCapturedImage = capturedVirtualTelvaVia.backImage?.let {
            CapturedImage.newInstance(it.filePath, it.imageStatus, it.ocrStatus, it.ocrResult)
        }
        val capturedTelvaVia = CapturedTelvaVia.createAsVirtualCard(
            capturedImage,
            backCapturedImage,
            capturedVirtualTelvaVia.language,
            capturedVirtualTelvaVia.captureMode
        )
        // The request blocks on I/O, so it runs off the caller's dispatcher. Its result is the id
        // used for the rest of the flow.
        val telvaViaId = withContext(Dispatchers.IO) {
            requestImmediateDigitization(capturedTelvaVia, digitizeOptions)
        }
        // The returned id is kept as the digitizing candidate before Finished is dispatched.
        repository.fetchVirtualCardOf(telvaViaId)
        val dispatcher2 = dispatcher
        dispatcher2.dispatch(DigitizeStateAction(DigitizeState.Finished))
        // Completed is dispatched before the use case runs, so observers see the registration
        // finish before any follow-up work begins.
        nullParam?.let {
            dispatcher.dispatch(DradeNorAction(RegistrationState.Completed))
            useCase.execute(it)
        }
    }
}
