/*
 * Resolves permalink parameters to a navigation destination through the CardAction use case and
 * dispatches the result as a Fetched action for PermalinkStore.
 */
package app.permalink.flux

import actioncreator.ScreenInstanceApiActionCreator1
import app.auth2.CardAction
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.Permalink as PermalinkParams
import kotlinx.coroutines.CoroutineScope

class DispatchPermalinkActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val permalinkUseCase: CardAction
) : ScreenInstanceApiActionCreator1<PermalinkParams>() {

    override suspend fun createActions(params: PermalinkParams) {
        // If execute throws, nothing is dispatched, because createActions does not catch the
        // exception.
        val permalink = permalinkUseCase.execute(params)
        dispatcher.dispatch(PermalinkAction.Fetched(permalink))
    }
}
