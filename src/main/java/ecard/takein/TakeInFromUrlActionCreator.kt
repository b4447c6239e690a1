/*
 * Takes in a virtual card from a URL in two steps. It first dispatches Requesting with the URL,
 * then calls takeInVirtualCard on the repository, and finally dispatches Completed with the card
 * that was returned.
 */
package ecard.takein

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import camerastate.UrlTakeInState.TakeInFromUrlState
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import kotlinx.coroutines.CoroutineScope
import app.repository.VirtualCardRepository
import screeninstance.Dispatcher

class TakeInFromUrlActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val urlRepository: VirtualCardRepository
) : ScreenInstanceApiActionCreator1<UrlForTakeIn>() {

    override suspend fun createActions(arg: UrlForTakeIn) {
        // Requesting is dispatched before the network call so that listeners see the pending URL
        // while the call runs.
        dispatcher.dispatch(
            TakeInFromUrlAction(
                TakeInFromUrlState.Requesting(
                    urlForTakeIn = arg
                )
            )
        )
        // If this call throws, Completed is never dispatched, so Requesting is the last state this
        // creator sends.
        val virtualCard = urlRepository.takeInVirtualCard(arg)
        dispatcher.dispatch(
            TakeInFromUrlAction(
                TakeInFromUrlState.Completed(
                    virtualCard = virtualCard
                )
            )
        )
    }
}
