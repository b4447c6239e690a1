/*
 * After a six-second delay, dispatches a UnitPayloadAction, which BalloonStore turns into Hidden.
 * If the scope is cancelled during the delay, nothing is dispatched.
 */
package app.calendar

import androidx.lifecycle.LifecycleCoroutineScope
import app.flux.ActionCreator
import kotlinx.coroutines.delay
import screeninstance.Dispatcher

class AutoGoneCalendarIntegrationBalloonActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope
) : ActionCreator() {

    override suspend fun createActions() {
        delay(6000L)
        dispatcher.dispatch(UnitPayloadAction(Unit))
    }
}
