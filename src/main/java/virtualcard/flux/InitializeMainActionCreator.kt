/*
 * Sends InitializeMainAction twice per run: Loading, then Loaded with the card returned by
 * resetVirtualCard. If that call throws, Loaded is never sent. InitializeMainStore reacts to
 * ErrorAction values whose source is this creator.
 */
package virtualcard.flux

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import state.Tracker
import fluxcore.Dispatcher
import kotlinx.coroutines.CoroutineScope

class InitializeMainActionCreator(

    override val dispatcher: Dispatcher,

    private val virtualCardRepository: VirtualCardRepository,

    override val coroutineScope: CoroutineScope,

    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions() {
        // Loading goes out before the suspending repository call, so the store shows progress
        // while the call runs.
        dispatcher.dispatch(InitializeMainAction(Tracker.Loading))
        val trackerLoaded = virtualCardRepository.resetVirtualCard()
        dispatcher.dispatch(InitializeMainAction(Tracker.Loaded(trackerLoaded)))
    }

}
