/*
 * Records that a TelvaViaId was viewed by handing the id's string form to the use case. The
 * dispatcher, scope and error handler are supplied for the ScreenInstanceApiActionCreator1 base
 * class.
 */
package app.personDetail

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.flux.dispatcher.Dispatcher
import app.usecase.RecentlyViewedTelvaViaUseCase
import com.welrerio.domain.entity.TelvaViaId
import kotlinx.coroutines.CoroutineScope

class RecentlyViewedTelvaViaActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val recentlyViewedTelvaViaUseCase: RecentlyViewedTelvaViaUseCase,
    ) : ScreenInstanceApiActionCreator1<TelvaViaId>() {

    override suspend fun createActions(telvaViaId: TelvaViaId) {
        // No action is dispatched here; an exception from the use case propagates to the caller.
        recentlyViewedTelvaViaUseCase.recordView(telvaViaId.toString())
    }

}
