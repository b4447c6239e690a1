/*
 * Cancels an Eight exchange for a token and reports progress through EightVirtualCardReturnAction
 * dispatches. Empty goes out before the repository call, and Refreshing follows only when the
 * returned link is Ready.
 */
package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.persondetail.ResultState
import app.repository.VirtualCardRepository
import screeninstance.Dispatcher
import app.virtualcard3.LinkState
import com.welrerio.domain.entity.virtualcard.EightExchangeToken

class EightVirtualCardReturnActionCreator(
    override val coroutineScope: LifecycleCoroutineScope,
    override val dispatcher: Dispatcher,
    private val virtualCardRepository: VirtualCardRepository,
    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator1<EightExchangeToken>() {

    override suspend fun createActions(token: EightExchangeToken) {
        // Sent before the repository call, so listeners get this reset even when no later dispatch
        // follows.
        dispatcher.dispatch(EightVirtualCardReturnAction(ResultState.Empty))
        val link = virtualCardRepository.cancelEightExchange(token)
        // Any link state other than Ready leaves Empty as the last dispatched result.
        if (link == LinkState.Ready) {
            dispatcher.dispatch(EightVirtualCardReturnAction(ResultState.Refreshing))
        }
    }
}
