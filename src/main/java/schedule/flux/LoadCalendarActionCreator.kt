/*
 * Builds every date from the Sunday on or before ten years ago to the Saturday on or after ten
 * years ahead, so the range is made of whole weeks. It turns them into schedule items with
 * yesterday selected and dispatches them once as a SetScheduleAction, which ScheduleSelectStore
 * stores.
 */
package schedule.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.handlers.CalendarRepository
import flux.Dispatcher
import flux.DismissCoachMarkAction
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import model.CalendarDate
import model.ScheduleItem
import model.ScheduleItems

/**
 * This is an ActionCreator that loads a calendar
 */
internal class LoadCalendarActionCreator(
    override val dispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    repository: CalendarRepository
) : DismissCoachMarkAction() {

    override val coroutineScope: CoroutineScope
        get() = scope

    override suspend fun createActions() {
        Calendar.getInstance().also {
            it.add(Calendar.YEAR, -10)
            // Steps back one day at a time; if ten years ago was a Wednesday, this moves back
            // three days.
            while (it.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                it.add(Calendar.DAY_OF_MONTH, -1)
            }
        }.let { start ->
            Calendar.getInstance().also {
                it.add(Calendar.YEAR, 10)
                // Steps forward to Saturday, so the day count is a multiple of seven.
                while (it.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    it.add(Calendar.DAY_OF_MONTH, 1)
                }
            }.let { end ->
                buildList {
                    // The loop includes the end day. Both calendars keep the current time of day,
                    // and end was created after start, so on the final Saturday start is not after
                    // end. start is mutated here and finishes one day past end.
                    while (!start.after(end)) {
                        add(
                            CalendarDate(
                                year = start.get(Calendar.YEAR),
                                month = start.get(Calendar.MONTH) + 1,
                                day = start.get(Calendar.DAY_OF_MONTH)
                            )
                        )
                        start.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }.let { calendarDates ->
            ScheduleItems(
                // Yesterday's date starts out selected
                items = Calendar.getInstance().also {
                    it.add(Calendar.DAY_OF_MONTH, -1)
                }.let { yesterday ->
                    val date = CalendarDate(
                        year = yesterday.get(Calendar.YEAR),
                        month = yesterday.get(Calendar.MONTH) + 1,
                        day = yesterday.get(Calendar.DAY_OF_MONTH)
                    )
                    // Each date is compared with yesterday using ==; yesterday always falls inside
                    // the ten-year range.
                    calendarDates.map {
                        ScheduleItem(
                            date = it,
                            selected = it == date
                        )
                    }
                }
            )
        }.let { payload ->
            dispatcher.dispatch(SetScheduleAction(payload))
        }
    }
}
