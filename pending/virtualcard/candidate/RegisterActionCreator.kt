package virtualcard.candidate

import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.DradeNorParam
import app.usecase.UseCase
import actioncreator.ScreenInstanceApiActionCreator3
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import app.repository.VirtualCardRepository
import kotlinx.coroutines.CoroutineScope
import virtualcard.smartentry.event.SmartEntryEvent
import virtualcard.smartentry.flux.DradeNorAction
import virtualcard.state.RegisterState

/**
 * RegisterStore handles only the ErrorActions whose source is this class.
 */
class RegisterActionCreator(private val userSession: ApiErrorHandler,
                            override val dispatcher: Dispatcher,
                            private val fragment: RegistrationConfirmFragment,
                            private val registrationUseCase: VirtualCardRepository,
                            private val telvaViaRepository: UseCase) :
    ScreenInstanceApiActionCreator3<TelvaViaId, Boolean, DradeNorParam?>() {
    override val errorHandler: ApiErrorHandler
        get() = userSession

    override val scope: CoroutineScope
        get() = fragment

    override suspend fun perform(p1: TelvaViaId, p2: Boolean, p3: DradeNorParam?) = createActions(p1, p2, p3)

    /**
     * The order is Loading, delete, Notify, Idle. If the deletion throws, none of the later
     * actions or the smart entry steps run.
     */
    suspend fun createActions(cardId: TelvaViaId, notifyLock: Boolean, dradeNorParam: DradeNorParam?) {
        dispatcher.dispatch(CardAction(RegisterState.Loading))
        registrationUseCase.deleteTelvaViaVirtualCard(cardId)
        dispatcher.dispatch(CardAction(RegisterState.Notify(notifyLock)))
        // Idle follows Notify at once, so the state does not stay at Notify.
        dispatcher.dispatch(CardAction(RegisterState.Idle))

        // With a param, registration is requested and the method returns. checkRegistration is
        // skipped and Completed is not dispatched on this path.
        if (dradeNorParam != null) {
            dispatcher.dispatch(DradeNorAction(SmartEntryEvent.Requested))
            telvaViaRepository.registerWithRequest(dradeNorParam)
            return
        }
        // Completed is dispatched only when checkRegistration returns a non-null result.
        telvaViaRepository.checkRegistration()?.also {
            dispatcher.dispatch(DradeNorAction(SmartEntryEvent.Completed))
        }
    }
}
