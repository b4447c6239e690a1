package ecard.takein

import camerastate.GuideTextState
import coroutineaction.CoroutineActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import screeninstance.Dispatcher

class ChangeLightCheckGuideTextStateActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope
) : CoroutineActionCreator<Boolean>() {

    /**
     * Toggles the light-check guide text. A true arg shows ToggleState.ON and a false arg shows
     * OFF, both inside a ChangeGuideTextStateAction that GuideTextStateStore writes into its first
     * pair.
     */
    override suspend fun createActions(arg: Boolean) {
        dispatcher.dispatch(
            ChangeGuideTextStateAction(
                GuideTextState.Toggle(
                    if (arg) {
                        GuideTextState.ToggleState.ON
                    } else {
                        GuideTextState.ToggleState.OFF
                    }
                )
            )
        )
        // The Hidden state always follows 500 ms after the toggle, whichever state was shown.
        delay(500L)
        dispatcher.dispatch(
            ChangeGuideTextStateAction(
                GuideTextState.Hidden
            )
        )
    }
}
