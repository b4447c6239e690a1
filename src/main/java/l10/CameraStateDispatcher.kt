package l10

import app.dispatch3.Dispatcher
import app.work.WorkContinuation
import capture.CaptureState
import com.welrerio.noai.Noai

/**
 * Dispatches [CaptureState.CameraReady], built from the given camera state and [noai],
 * to the [store] by using [dispatchCameraState].
 *
 * @param store [Dispatcher] used to dispatch the action.
 * @param noai camera the ready state is read from.
 */
internal class CameraStateDispatcher(
    private val store: Dispatcher,
    private val noai: Noai
) : WorkContinuation() {

    fun dispatchCameraState(
        cameraState: CaptureState
    ) {
        // Camera info is read on each call, so every dispatch pairs the given state with the
        // current camera info.
        val state = CaptureState.CameraReady(
            cameraState,
            noai.hasFlashUnit()
        )
        val action = CameraStateChangedAction(state)
        store.dispatch(action)
    }
}
