/*
 * Sends a received card back by dispatching Loading with the incoming history id, asking the
 * repository to mark that incoming history, and then dispatching Success with the same id.
 */
package app.virtualcard.sendback

import com.welrerio.domain.entity.IncomingHistoryId
import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class VirtualCardSendBackActionCreator(
    override val dispatcher: Dispatcher,
    private val repository: VirtualCardRepository,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator1<IncomingHistoryId>() {

    override suspend fun createActions(payload: IncomingHistoryId) {
        // Dispatched first so the history store remembers the id.
        dispatcher.dispatch(SendBackAction(SendBackState.Loading(payload)))
        // If this call throws, the Success dispatch below is skipped.
        repository.markIncomingHistoryRead(payload)
        dispatcher.dispatch(SendBackAction(SendBackState.Success(payload)))
    }
}
