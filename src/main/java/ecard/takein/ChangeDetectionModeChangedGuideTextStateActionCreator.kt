/*
 * Briefly flashes the detection-mode guide text. It dispatches a ButtonGuideTextStateAction
 * holding an ON or OFF toggle, waits, and then dispatches one holding Hidden. GuideTextStateStore
 * writes both of these into the second pair of its state.
 */
package ecard.takein

import camerastate.GuideTextState
import coroutineaction.CoroutineActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import screeninstance.Dispatcher

class ChangeDetectionModeChangedGuideTextStateActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope
) : CoroutineActionCreator<Boolean>() {

    override suspend fun createActions(arg: Boolean) {
        dispatcher.dispatch(
            ButtonGuideTextStateAction(
                GuideTextState.Toggle(
                    if (arg) {
                        GuideTextState.ToggleState.ON
                    } else {
                        GuideTextState.ToggleState.OFF
                    }
                )
            )
        )
        // This suspends the coroutine, so the hide arrives only after the 500 ms pause, even when
        // a new toggle has been dispatched meanwhile.
        delay(500L)
        dispatcher.dispatch(
            ButtonGuideTextStateAction(
                GuideTextState.Hidden
            )
        )
    }
}
