package app.calendar

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import app.handlers.CalendarRepository
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import screeninstance.DismissCoachMarkAction

class CloseAppealLoadActionCreator(
    override val dispatcher: Dispatcher,
    private val coroutineScope: x_2,
    private val useCase: CalendarRepository
) : DismissCoachMarkAction() {
    /**
     * If loadCalendarView throws, DoneAction is never dispatched.
     */
    override suspend fun createActions() {
        useCase.contactRepository.loadCalendarView()
        dispatcher.dispatch(DoneAction())
    }

    override val scope: CoroutineScope
        get() = coroutineScope
}
