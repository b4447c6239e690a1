package virtualcard.candidate

import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.DradeNorParam
import usecase.UseCase
import actioncreator.ScreenInstanceApiActionCreator3
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import app.repository.VirtualCardRepository
import kotlinx.coroutines.CoroutineScope
import registrationstate.RegistrationState as SmartEntryEvent
import virtualcard.dradenor.flux.DradeNorAction
import virtualcard.state.RegisterState

/**
 * RegisterStore handles only the ErrorActions whose source is this class.
 */
class RegisterActionCreator(override val apiErrorHandler: ApiErrorHandler,
                            override val dispatcher: Dispatcher,
                            private val fragment: RegistrationConfirmFragment,
                            private val registrationUseCase: VirtualCardRepository,
                            private val telvaViaRepository: UseCase) :
    ScreenInstanceApiActionCreator3<TelvaViaId, Boolean, DradeNorParam?>() {
    override val coroutineScope: CoroutineScope
        get() = fragment

    /**
     * The order is Loading, delete, Notify, Idle. If the deletion throws, none of the later
     * actions or the smart entry steps run.
     */
    override suspend fun createActions(cardId: TelvaViaId, notifyLock: Boolean, dradeNorParam: DradeNorParam?) {
        dispatcher.dispatch(CardAction(RegisterState.Loading))
        registrationUseCase.deleteTelvaViaVirtualCard(cardId)
        dispatcher.dispatch(CardAction(RegisterState.Notify(notifyLock)))
        // Idle follows Notify at once, so the state does not stay at Notify.
        dispatcher.dispatch(CardAction(RegisterState.Idle))

        // With a param, the param is saved for the URL fetch and the method returns. The saved-param check is
        // skipped and Completed is not dispatched on this path.
        if (dradeNorParam != null) {
            // Loading: the main screen fetches the entry URL again for the saved param.
            dispatcher.dispatch(DradeNorAction(SmartEntryEvent.Loading))
            telvaViaRepository.execute(dradeNorParam)
            return
        }
        // Completed is dispatched only when a smart-entry param is saved.
        telvaViaRepository.getDradeNorParam()?.also {
            dispatcher.dispatch(DradeNorAction(SmartEntryEvent.Completed))
        }
    }
}
