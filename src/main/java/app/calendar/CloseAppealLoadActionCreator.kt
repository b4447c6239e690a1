/*
 * Saves the flag that marks the appeal load calendar as closed and then dispatches DoneAction. The
 * work runs in the lifecycle coroutine scope that is handed to the DismissCoachMarkActionCreator
 * base.
 */
package app.calendar

import androidx.lifecycle.LifecycleCoroutineScope
import app.handlers.CalendarRepository
import data.local.SetIsAppealLoadCalendarClosed
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import screeninstance.DismissCoachMarkActionCreator

class CloseAppealLoadActionCreator(
    override val dispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    private val useCase: CalendarRepository
) : DismissCoachMarkActionCreator() {
    /**
     * If storing the closed flag throws, DoneAction is never dispatched.
     */
    override suspend fun createActions() {
        // This suspending write finishes before DoneAction is dispatched, so DoneAction only goes
        // out once the flag is stored.
        SetIsAppealLoadCalendarClosed(useCase.calendarLocalDataSource)()
        dispatcher.dispatch(DoneAction())
    }

    /**
     * Gives the base class the lifecycle scope, which ties the work to the owner's lifecycle.
     */
    override val coroutineScope: CoroutineScope
        get() = scope
}
