package l10

import app.dispatch3.Dispatcher
import screeninstance.DismissCoachMarkActionCreator as DismissCoachMarkAction
import capture.CaptureState
import kotlinx.coroutines.CoroutineScope
import data.local.MeRepository

/**
 * Dispatches [CaptureState.Initialized] with the account culture of the user.
 *
 * @param dispatcher [Dispatcher] used to dispatch the action.
 * @param coroutineScope scope this action creator runs in.
 * @param meRepository [MeRepository] whose card-language store holds the account culture
 */
internal class CameraInitializeActionCreator(
    /* dispatch a new CaptureState.Initialized as a action */
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val meRepository: MeRepository
) : DismissCoachMarkAction() {

    override suspend fun createActions() {
        // The fetch finishes before anything is dispatched, so Initialized always carries the
        // account culture; if the fetch throws, nothing is dispatched.
        val config = meRepository.getJaldeRioSource().loadCultureSet()
        val action = CaptureState.Initialized(config.first)
        dispatcher.dispatch(CameraStateChangedAction(action))
    }
}
