/*
 * Keeps one GuideTextStates value per screen instance, made of two GuideTextStatePair slots.
 * ChangeGuideTextStateAction sets the button guide text in first, and ButtonGuideTextStateAction
 * sets it in second. ChangeInitialGuideTextStateAction(true) is the only case that builds the
 * whole value from nothing. Every other case copies the current value and returns early when it is
 * null, so the true action must come first. With false, both initial parts revert to Default, and
 * the button text in each slot is kept.
 */
package ecard.takein

import camerastate.GuideTextState
import camerastate.GuideTextStatePair
import camerastate.GuideTextStates
import camerastate.InitialGuideTextState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class GuideTextStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<GuideTextStates?>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        // The true case throws away any button text already set. Both pairs restart with
        // Initial(INITIAL) and Hidden, and the shown flag becomes true.
        when (action) {
            is ChangeInitialGuideTextStateAction -> if (action.payload) {
                // 表示
                setValue(
                    GuideTextStates(
                        isInitialGuideTextStateShown = true,
                        first = GuideTextStatePair(
                            initialGuideTextState = InitialGuideTextState.Initial(InitialGuideTextState.InitialKind.INITIAL),
                            newButtonStateGuideTextState = GuideTextState.Hidden
                        ),
                        second = GuideTextStatePair(
                            initialGuideTextState = InitialGuideTextState.Initial(InitialGuideTextState.InitialKind.INITIAL),
                            newButtonStateGuideTextState = GuideTextState.Hidden
                        )
                    )
                )
            } else {
                // 消去
                val currentState = this.value ?: return
                // Both pairs share this one Default value.
                val defaultInitial = InitialGuideTextState.Default
                // For example, if second held Toggle(ON) when false arrives, it still holds
                // Toggle(ON) afterwards, with initialGuideTextState now Default and
                // isInitialGuideTextStateShown false.
                setValue(
                    GuideTextStates(
                        isInitialGuideTextStateShown = false,
                        first = GuideTextStatePair(
                            initialGuideTextState = defaultInitial,
                            newButtonStateGuideTextState = currentState.first.newButtonStateGuideTextState
                        ),
                        second = GuideTextStatePair(
                            initialGuideTextState = defaultInitial,
                            newButtonStateGuideTextState = currentState.second.newButtonStateGuideTextState
                        )
                    )
                )
            }
            is ChangeGuideTextStateAction -> {
                // With no value there is nothing to copy into, so the toggle is dropped. Only
                // first changes here, and second and the shown flag are carried over.
                val currentState = this.value ?: return
                setValue(
                    currentState.copy(
                        first = currentState.first.copy(
                            newButtonStateGuideTextState = action.payload
                        )
                    )
                )
            }
            is ButtonGuideTextStateAction -> {
                // Mirrors the branch above but updates only second, leaving first as it was.
                val currentState = this.value ?: return
                setValue(
                    currentState.copy(
                        second = currentState.second.copy(
                            newButtonStateGuideTextState = action.payload
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
