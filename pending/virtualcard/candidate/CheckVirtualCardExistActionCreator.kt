package virtualcard.candidate

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.repository.VirtualCardRepository
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import kotlinx.coroutines.CoroutineScope
import virtualcard.candidate.state.CheckVirtualCardExistState

/**
 * 既に登録されているバーチャル名刺を確認する
 */
class CheckVirtualCardExistActionCreator internal constructor(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val fragment: RegistrationConfirmFragment,
    private val virtualCardRepository: VirtualCardRepository,
) : ScreenInstanceApiActionCreator0() {

    /**
     * Work is launched in the fragment's scope, so it follows that scope's lifetime.
     */
    override val coroutineScope: CoroutineScope
        get() = fragment

    /**
     * The order is fixed: Loading, then Result, then Done. If isExist throws, Result and Done are
     * skipped, and the store sets Done itself after handling the error.
     */
    override suspend fun createActions() {
        dispatcher.dispatch(CheckVirtualCardExistAction(CheckVirtualCardExistState.Loading))
        val isExist = virtualCardRepository.isExist()
        dispatcher.dispatch(CheckVirtualCardExistAction(CheckVirtualCardExistState.Result(isExist)))
        dispatcher.dispatch(CheckVirtualCardExistAction(CheckVirtualCardExistState.Done))
    }
}
