package selecteddate

import flux.Dispatcher
import model.CalendarDate
import schedule.flux.SelectTargetAction

/**
 * Moves the schedule picker's selection to the day the user tapped or scrolled to.
 */
class ChangeSelectedDateActionCreator(private val dispatcher: Dispatcher) {
    fun onChangeSelectedDate(date: CalendarDate) {
        dispatcher.dispatch(SelectTargetAction(date))
    }
}
