/*
 * Runs the user name update for one screen instance. It dispatches Loading, forwards the new name
 * through the auth repository, writes the same name into the current local "me" source, then
 * dispatches Success carrying that name. Each step is suspended in order, so if any call throws,
 * the later steps and the Success dispatch do not run.
 */
package app.settings4

import actioncreator.ScreenInstanceApiActionCreator1
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import app.settings4.state.DetailState
import data.local.MeRepository
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class UpdateUserNameActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository,
    private val meLocalDataSource: MeRepository,
) : ScreenInstanceApiActionCreator1<String>() {

    override suspend fun createActions(event: String) {
        dispatcher.dispatch(UserNameAction(DetailState.Loading))
        // The remote call comes first, so the local copy changes only after it returns without
        // throwing.
        accountUseCase.forwardAccountRequest(event)
        meLocalDataSource.currentSource().updateUserName(event)
        dispatcher.dispatch(UserNameAction(DetailState.Success(event)))
    }
}
