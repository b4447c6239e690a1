/*
 * Shows the initial guide text for five seconds. It dispatches
 * ChangeInitialGuideTextStateAction(true), suspends for 5000 ms, then dispatches it again with
 * false. GuideTextStateStore turns the false into the Default initial state.
 */
package ecard.takein

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import screeninstance.DismissCoachMarkActionCreator as DismissCoachMarkAction
import screeninstance.Dispatcher

class ChangeInitialGuideTextStateActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope
) : DismissCoachMarkAction() {

    override suspend fun createActions() {
        dispatcher.dispatch(
            ChangeInitialGuideTextStateAction(
                true
            )
        )
        delay(5000L)
        dispatcher.dispatch(
            ChangeInitialGuideTextStateAction(
                false
            )
        )
    }
}
